/*
 * Builder holding two optional fields, b and c, with presence bits 1 and 2 in a. Values come from
 * the two a(...) setters or from parsing tagged input in c(d, g), which reads each field through a
 * child builder and stores the result with the setter. f() copies the values and bits into a new z
 * without checks. a() and access$1900 build the same way but throw when the result's g() is false.
 * clone(), c() and d() each return a fresh builder filled from f().
 */
package cn.jpush.a.a;

public final class aa extends com.google.protobuf.jpush.i {
    // Presence bits for the two message fields.
    private int a;
    private ad b = ad.a();
    private ab c = ab.a();

    aa() {
    }

    /**
     * Works like a() but throws j, carrying the message of a new m, instead of throwing m itself.
     */
    static z access$1900(aa builder) throws com.google.protobuf.jpush.j {
        z result = builder.f();
        if (!result.g()) {
            com.google.protobuf.jpush.m missing = new com.google.protobuf.jpush.m();
            throw new com.google.protobuf.jpush.j(missing.getMessage());
        }
        return result;
    }

    static aa access$2000() {
        return new aa();
    }

    // Reads tagged fields until the end of input or a tag that cannot be skipped.
    private aa c(com.google.protobuf.jpush.d input, com.google.protobuf.jpush.g registry) {
        while (true) {
            int tag = input.a();
            switch (tag) {
                // A tag of 0 stops parsing, following protobuf's reader convention for end of
                // input.
                case 0:
                    return this;
                default:
                    if (!input.b(tag)) {
                        return this;
                    }
                    break;
                // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 is 10; tag 18 is field 2,
                // since (2 << 3) | 2 is 18.
                case 10: {
                    ae childBuilder = ad.p();
                    // When field 1 is already present, the current b is passed to the child
                    // builder before it reads. The setter then stores the child's result and sets
                    // bit 1.
                    if ((a & 1) == 1) {
                        childBuilder.a(b);
                    }
                    input.a(childBuilder, registry);
                    a(childBuilder.b());
                    break;
                }
                case 18: {
                    ac childBuilder = ab.R();
                    if ((a & 2) == 2) {
                        childBuilder.a(c);
                    }
                    input.a(childBuilder, registry);
                    a(childBuilder.b());
                    break;
                }
            }
        }
    }

    private aa e() {
        aa copy = new aa();
        z built = f();
        // copy is new, so its bits are 0 and each field that passes its check is assigned
        // directly, with its bit then set.
        if (built != z.a()) {
            if (built.b()) {
                ad value = built.d();
                if ((copy.a & 1) == 1 && copy.b != ad.a()) {
                    copy.b = ad.a(copy.b).a(value).b();
                } else {
                    copy.b = value;
                }
                copy.a |= 1;
            }
            if (built.e()) {
                ab value = built.f();
                if ((copy.a & 2) == 2 && copy.c != ab.a()) {
                    copy.c = ab.a(copy.c).a(value).b();
                } else {
                    copy.c = value;
                }
                copy.a |= 2;
            }
        }
        return copy;
    }

    final z f() {
        z result = new z(this, (byte) 0);
        // toBits keeps only bits 1 and 2 of a: a = 3 gives 3 and a = 2 gives 2. b and c are copied
        // whether or not their bit is set, so an unset field carries its default.
        int fromBits = a;
        int toBits = 0;
        if ((fromBits & 1) == 1) {
            toBits |= 1;
        }
        result.c = b;
        if ((fromBits & 2) == 2) {
            toBits |= 2;
        }
        result.d = c;
        result.b = toBits;
        return result;
    }

    /**
     * Null is rejected before any state changes, so a failed call leaves both the value and the
     * bit as they were.
     */
    public final aa a(ab value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.c = value;
        a |= 2;
        return this;
    }

    public final aa a(ad value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.b = value;
        a |= 1;
        return this;
    }

    public final z a() {
        z result = f();
        if (!result.g()) {
            throw new com.google.protobuf.jpush.m();
        }
        return result;
    }

    @Override
    public final com.google.protobuf.jpush.b_2 a(com.google.protobuf.jpush.d input, com.google.protobuf.jpush.g registry) {
        return c(input, registry);
    }

    @Override
    public final com.google.protobuf.jpush.l b(com.google.protobuf.jpush.d input, com.google.protobuf.jpush.g registry) {
        return c(input, registry);
    }

    /**
     * c(), clone() and d() all return a separate builder from e(), so changes to the copy do not
     * reach this one.
     */
    @Override
    public final com.google.protobuf.jpush.i c() {
        return e();
    }

    @Override
    public final Object clone() {
        return e();
    }

    @Override
    public final com.google.protobuf.jpush.b_2 d() {
        return e();
    }
}
