package shopstub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the shop's backend (the server behind MyApplication's apiUrl,
 * http://www.shop.example/platform/mobile/). It answers the app's AQuery form posts under
 * /platform/mobile/ with JSON shaped like the define beans, keeps its data in memory (seeded from
 * shopstub/data.json) and serves the placeholder images and uploaded pictures it hands out.
 * Bound to 127.0.0.1 only.
 */
public class ShopServer {

	static final String BASE = "/platform/mobile/";

	interface Api {
		JsonObject call(Req r) throws Exception;
	}

	private final HttpServer http;
	final Shop shop;
	private final Map<String, Api> apis = new HashMap<>();
	private final Set<String> memberOnly = new HashSet<>();
	private final Map<String, Map<String, String>> lastRequests = new HashMap<>();

	private ShopServer(int port) throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		shop = new Shop("http://127.0.0.1:" + http.getAddress().getPort());
		CatalogApi catalog = new CatalogApi(shop);
		catalog.register(this);
		new AccountApi(shop).register(this);
		new MemberApi(shop, catalog).register(this);
		CartApi cart = new CartApi(shop);
		cart.register(this);
		new OrderApi(shop, cart).register(this);
		http.createContext(BASE, this::api);
		http.createContext("/img/", this::image);
		http.createContext("/sim/gettn", this::tn);
		http.start();
	}

	/** Starts the stand-in on a free port. */
	public static ShopServer start() {
		return start(0);
	}

	public static ShopServer start(int port) {
		try {
			return new ShopServer(port);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The base the app's endpoints are appended to, e.g. http://127.0.0.1:8080/platform/mobile/ */
	public String getApiUrl() {
		return shop.host + BASE;
	}

	public void stop() {
		http.stop(0);
	}

	/** What the payment provider's notice does: the order (or merged payment) of this sn is paid. */
	public boolean notifyPaid(String orderSn) {
		synchronized (shop) {
			return shop.paid(orderSn);
		}
	}

	/** The form fields of the last request to this endpoint (null if none came). */
	public Map<String, String> lastRequest(String endpoint) {
		synchronized (shop) {
			return lastRequests.get(endpoint);
		}
	}

	/** Fixes the flash sales' clock at this time (0: back to the wall clock). */
	public void setSeckillClock(long millis) {
		synchronized (shop) {
			Shop.seckillClock = millis;
		}
	}

	/** The last SMS the stand-in sent to this phone (null if none). */
	public String lastSms(String phone) {
		synchronized (shop) {
			return shop.lastSms.get(phone);
		}
	}

	/** A value of the account with this phone or user name (null if no such account). */
	public String user(String name, String key) {
		synchronized (shop) {
			JsonObject u = shop.userByName(name);
			return u == null ? null : Shop.s(u, key);
		}
	}

	/** What the operator does when a new build is out: the Android entry of the version list names it. */
	public void releaseVersion(int versionNo, String versionName) {
		synchronized (shop) {
			JsonObject v = Shop.list(Shop.arr(shop.data, "versions")).get(0);
			v.addProperty("versionNo", versionNo);
			v.addProperty("versionName", versionName);
		}
	}

	public static void main(String[] args) {
		ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("shop stand-in: " + server.getApiUrl());
	}

	/** Endpoint open to everyone. */
	void on(String endpoint, Api api) {
		apis.put(endpoint, api);
	}

	/** Endpoint that needs a logged-in user (a valid token). */
	void member(String endpoint, Api api) {
		apis.put(endpoint, api);
		memberOnly.add(endpoint);
	}

	private void api(HttpExchange ex) throws IOException {
		String endpoint = ex.getRequestURI().getPath().substring(BASE.length());
		Api api = apis.get(endpoint);
		if (api == null) {
			send(ex, 404, "text/plain", ("no endpoint " + endpoint).getBytes(StandardCharsets.UTF_8));
			return;
		}
		JsonObject reply;
		synchronized (shop) {
			try {
				Req r = read(ex);
				lastRequests.put(endpoint, r.p);
				if (memberOnly.contains(endpoint) && r.user == null)
					reply = Shop.relogin();
				else
					reply = api.call(r);
			} catch (Exception e) {
				e.printStackTrace();
				reply = Shop.fail("服务器繁忙，请稍后再试");
			}
		}
		send(ex, 200, "application/json;charset=UTF-8", reply.toString().getBytes(StandardCharsets.UTF_8));
	}

	private void image(HttpExchange ex) throws IOException {
		String name = ex.getRequestURI().getPath().substring("/img/".length());
		byte[] bytes;
		synchronized (shop) {
			bytes = shop.uploads.get(name);
		}
		if (bytes == null && !name.contains("/")) {
			InputStream in = ShopServer.class.getResourceAsStream("/shopstub/img/" + name);
			if (in != null)
				try (in) {
					bytes = in.readAllBytes();
				}
		}
		if (bytes == null)
			send(ex, 404, "text/plain", new byte[0]);
		else
			send(ex, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".apk")
					? "application/vnd.android.package-archive" : "image/jpeg", bytes);
	}

	/** UnionPay's test-mode transaction number (MyApplication.getTnUrl), for the plug-in stand-in. */
	private void tn(HttpExchange ex) throws IOException {
		String tn;
		synchronized (shop) {
			tn = shop.tn();
		}
		send(ex, 200, "text/plain", tn.getBytes(StandardCharsets.UTF_8));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	/** The query string and the form body (url-encoded or multipart) as one parameter map. */
	private Req read(HttpExchange ex) throws IOException {
		Req r = new Req();
		String query = ex.getRequestURI().getRawQuery();
		if (query != null)
			form(query, r.p);
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		try (InputStream in = ex.getRequestBody()) {
			in.transferTo(buf);
		}
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data"))
			multipart(buf.toByteArray(), type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
		else
			form(buf.toString(StandardCharsets.UTF_8), r.p);
		r.user = shop.userByToken(r.s("token"));
		return r;
	}

	private static void form(String body, Map<String, String> into) {
		for (String pair : body.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
	}

	/** Parts of a multipart/form-data body; a part with a filename is the uploaded file. */
	private static void multipart(byte[] body, String boundary, Req r) {
		String raw = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : raw.split(Pattern.quote("--" + boundary))) {
			int head = part.indexOf("\r\n\r\n");
			int nameAt = part.indexOf("name=\"");
			if (head < 0 || nameAt < 0 || nameAt > head)
				continue;
			String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
			String content = part.substring(head + 4);
			if (content.endsWith("\r\n"))
				content = content.substring(0, content.length() - 2);
			byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
			if (part.substring(0, head).contains("filename="))
				r.file = bytes;
			else
				r.p.put(name, new String(bytes, StandardCharsets.UTF_8));
		}
	}
}
