/*
 * Message type with twenty optional fields whose presence is kept in bits 0 to 19 of b. A static
 * default instance holds each field type's default, and R() or a(ab) give a new ac builder, the
 * latter seeded with a prototype. a(output) first calls c(), which computes the size once and
 * caches it in x, then writes each present field under its field number. The boolean and getter
 * pairs expose each bit and field.
 */
package cn.jpush.a.a;

import java.io.IOException;

public final class ab extends com.google.protobuf.jpush.h {
    /**
     * Shared default returned by a(), which aa uses as its initial c. The static block fills its
     * fields, but its b stays 0, so every presence check on it is false.
     */
    private static final ab a = new ab();
    // Presence bits for the optional fields.
    int b;
    az c;
    bb d_3;
    aw e_3;
    as f_3;
    d g;
    h h_2;
    j i;
    o j_2;
    s k;
    m l;
    q m_2;
    u n;
    ao o_2;
    ak p;
    aq q_2;
    am r;
    b_2 s_2;
    f t;
    af u_2;
    bd v;
    /**
     * w memoizes Q(): -1 means not yet computed and 1 means true.
     */
    private byte w = -1;
    /**
     * x caches the size from c(); -1 means not yet computed.
     */
    private int x = -1;

    static {
        a.c = az.a();
        a.d_3 = bb.a();
        a.e_3 = aw.a();
        a.f_3 = as.a();
        a.g = d.a();
        a.h_2 = h.a();
        a.i = j.a();
        a.j_2 = o.a();
        a.k = s.a();
        a.l = m.a();
        a.m_2 = q.a();
        a.n = u.a();
        a.o_2 = ao.a();
        a.p = ak.a();
        a.q_2 = aq.a();
        a.r = am.a();
        a.s_2 = b_2.a();
        a.t = f.a();
        a.u_2 = af.a();
        a.v = bd.a();
    }

    private ab() {
    }

    private ab(ac builder) {
        super((byte) 0);
    }

    /**
     * Package-level entry for builders; the byte only sets this signature apart from the private
     * constructor.
     */
    ab(ac builder, byte ignored) {
        this(builder);
    }

    /**
     * Each call returns a new builder from ac.access$1900().
     */
    public static ac R() {
        return ac.access$1900();
    }

    public static ab a() {
        return a;
    }

    /**
     * Returns a new builder after passing it the prototype through its a(ab).
     */
    public static ac a(ab prototype) {
        return ac.access$1900().a(prototype);
    }

    /**
     * w is private and written only here, so after the first call it holds 1 and Q() always
     * returns true.
     */
    public final boolean Q() {
        byte memo = w;
        if (memo != -1) {
            return memo == 1;
        }
        w = 1;
        return true;
    }

    @Override
    public final void a(com.google.protobuf.jpush.e output) throws IOException {
        // Computes and caches the size before writing.
        c();
        // Fields are written in ascending field number. Bits 0 to 15 map to fields 1 to 16, then
        // bits 16 to 19 map to fields 18, 19, 20 and 23, so numbers 17, 21 and 22 are never
        // written.
        if ((b & 1) == 1) {
            output.a(1, c);
        }
        if ((b & 2) == 2) {
            output.a(2, d_3);
        }
        if ((b & 4) == 4) {
            output.a(3, e_3);
        }
        if ((b & 8) == 8) {
            output.a(4, f_3);
        }
        if ((b & 16) == 16) {
            output.a(5, g);
        }
        if ((b & 32) == 32) {
            output.a(6, h_2);
        }
        if ((b & 64) == 64) {
            output.a(7, i);
        }
        if ((b & 128) == 128) {
            output.a(8, j_2);
        }
        if ((b & 256) == 256) {
            output.a(9, k);
        }
        if ((b & 512) == 512) {
            output.a(10, l);
        }
        if ((b & 1024) == 1024) {
            output.a(11, m_2);
        }
        if ((b & 2048) == 2048) {
            output.a(12, n);
        }
        if ((b & 4096) == 4096) {
            output.a(13, o_2);
        }
        if ((b & 8192) == 8192) {
            output.a(14, p);
        }
        if ((b & 16384) == 16384) {
            output.a(15, q_2);
        }
        if ((b & 32768) == 32768) {
            output.a(16, r);
        }
        if ((b & 65536) == 65536) {
            output.a(18, s_2);
        }
        if ((b & 131072) == 131072) {
            output.a(19, t);
        }
        if ((b & 262144) == 262144) {
            output.a(20, u_2);
        }
        if ((b & 524288) == 524288) {
            output.a(23, v);
        }
    }

    @Override
    public final int c() {
        // Returns x once it is set. The first call sums e.b(field number, value) over the present
        // fields and stores the total, so later changes to b or to the package-level fields do not
        // change the result.
        int size = x;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Example: b = 5 (bits 0 and 2) adds only e.b(1, c) and e.b(3, e_3), and b = 0 gives a
        // size of 0.
        if ((b & 1) == 1) {
            size += com.google.protobuf.jpush.e.b(1, c);
        }
        if ((b & 2) == 2) {
            size += com.google.protobuf.jpush.e.b(2, d_3);
        }
        if ((b & 4) == 4) {
            size += com.google.protobuf.jpush.e.b(3, e_3);
        }
        if ((b & 8) == 8) {
            size += com.google.protobuf.jpush.e.b(4, f_3);
        }
        if ((b & 16) == 16) {
            size += com.google.protobuf.jpush.e.b(5, g);
        }
        if ((b & 32) == 32) {
            size += com.google.protobuf.jpush.e.b(6, h_2);
        }
        if ((b & 64) == 64) {
            size += com.google.protobuf.jpush.e.b(7, i);
        }
        if ((b & 128) == 128) {
            size += com.google.protobuf.jpush.e.b(8, j_2);
        }
        if ((b & 256) == 256) {
            size += com.google.protobuf.jpush.e.b(9, k);
        }
        if ((b & 512) == 512) {
            size += com.google.protobuf.jpush.e.b(10, l);
        }
        if ((b & 1024) == 1024) {
            size += com.google.protobuf.jpush.e.b(11, m_2);
        }
        if ((b & 2048) == 2048) {
            size += com.google.protobuf.jpush.e.b(12, n);
        }
        if ((b & 4096) == 4096) {
            size += com.google.protobuf.jpush.e.b(13, o_2);
        }
        if ((b & 8192) == 8192) {
            size += com.google.protobuf.jpush.e.b(14, p);
        }
        if ((b & 16384) == 16384) {
            size += com.google.protobuf.jpush.e.b(15, q_2);
        }
        if ((b & 32768) == 32768) {
            size += com.google.protobuf.jpush.e.b(16, r);
        }
        if ((b & 65536) == 65536) {
            // These field numbers must match those in a(output), or the cached size would not
            // describe what is written.
            size += com.google.protobuf.jpush.e.b(18, s_2);
        }
        if ((b & 131072) == 131072) {
            size += com.google.protobuf.jpush.e.b(19, t);
        }
        if ((b & 262144) == 262144) {
            size += com.google.protobuf.jpush.e.b(20, u_2);
        }
        if ((b & 524288) == 524288) {
            size += com.google.protobuf.jpush.e.b(23, v);
        }
        x = size;
        return size;
    }

    /**
     * Each boolean method from here tests one bit of b, from b() on bit 0 to O() on bit 19. The
     * getter after it returns the matching field: for example, u() tests 512 (bit 9) and v()
     * returns l.
     */
    public final boolean b() {
        return (b & (1 << 0)) == (1 << 0);
    }

    /**
     * Getters return the stored field whether or not its bit is set.
     */
    public final az d() {
        return c;
    }

    public final boolean e() {
        return (b & (1 << 1)) == (1 << 1);
    }

    public final bb f() {
        return d_3;
    }

    public final boolean g() {
        return (b & (1 << 2)) == (1 << 2);
    }

    public final aw h() {
        return e_3;
    }

    public final boolean i() {
        return (b & (1 << 3)) == (1 << 3);
    }

    public final as j() {
        return f_3;
    }

    public final boolean k() {
        return (b & (1 << 4)) == (1 << 4);
    }

    public final d l() {
        return g;
    }

    public final boolean m() {
        return (b & (1 << 5)) == (1 << 5);
    }

    public final h n() {
        return h_2;
    }

    public final boolean o() {
        return (b & (1 << 6)) == (1 << 6);
    }

    public final j p() {
        return i;
    }

    public final boolean q() {
        return (b & (1 << 7)) == (1 << 7);
    }

    public final o r() {
        return j_2;
    }

    public final boolean s() {
        return (b & (1 << 8)) == (1 << 8);
    }

    public final s t() {
        return k;
    }

    public final boolean u() {
        return (b & (1 << 9)) == (1 << 9);
    }

    public final m v() {
        return l;
    }

    public final boolean w() {
        return (b & (1 << 10)) == (1 << 10);
    }

    public final q x() {
        return m_2;
    }

    public final boolean y() {
        return (b & (1 << 11)) == (1 << 11);
    }

    public final u z() {
        return n;
    }

    public final boolean A() {
        return (b & (1 << 12)) == (1 << 12);
    }

    public final ao B() {
        return o_2;
    }

    public final boolean C() {
        return (b & (1 << 13)) == (1 << 13);
    }

    public final ak D() {
        return p;
    }

    public final boolean E() {
        return (b & (1 << 14)) == (1 << 14);
    }

    public final aq F() {
        return q_2;
    }

    public final boolean G() {
        return (b & (1 << 15)) == (1 << 15);
    }

    public final am H() {
        return r;
    }

    /**
     * I() tests bit 16, which a(output) writes as field 18, not 17.
     */
    public final boolean I() {
        return (b & (1 << 16)) == (1 << 16);
    }

    public final b_2 J() {
        return s_2;
    }

    public final boolean K() {
        return (b & (1 << 17)) == (1 << 17);
    }

    public final f L() {
        return t;
    }

    public final boolean M() {
        return (b & (1 << 18)) == (1 << 18);
    }

    public final af N() {
        return u_2;
    }

    /**
     * O() tests bit 19, the highest bit used, which a(output) writes as field 23.
     */
    public final boolean O() {
        return (b & (1 << 19)) == (1 << 19);
    }

    public final bd P() {
        return v;
    }
}
