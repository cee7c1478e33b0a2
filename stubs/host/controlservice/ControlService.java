/*
 * Stand-in for the control service at https://service.example/ControlService2 (written from the app's
 * calls, not the real service): an HTTP server on this machine's loopback address. Form posts:
 * cu=3 (usuario, nivel) answers the devices of that level as [{"nombre": ...}]; cu=3b (usuario, dis)
 * the commands of that device as [{"accion": ...}]; cu=7 (user, nivel, dispositivo, accion, hora,
 * minuto) stores the task and answers True, or False when the device or command is unknown.
 * Its data is devices.txt beside it (or another file of that form), read anew on each request.
 */
package controlservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static java.nio.charset.StandardCharsets.UTF_8;

public class ControlService {
	public static final Path DATA = Paths.get("stubs/host/controlservice/devices.txt");
	/** The tasks stored by cu=7, each the posted form. */
	public final List<Map<String, String>> tasks = new CopyOnWriteArrayList<>();
	private final Path data;
	private final HttpServer server;

	public ControlService(Path data) throws IOException {
		this.data = data;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/ControlService2", this::handle);
		server.start();
	}

	/** The scheme and host that httpjob's setting takes. */
	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
			String[] keyValue = pair.split("=", 2);
			form.put(URLDecoder.decode(keyValue[0], UTF_8), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], UTF_8) : "");
		}
		List<String[]> rows = new ArrayList<>();
		for (String line : Files.readAllLines(data, UTF_8)) {
			if (!line.isBlank() && !line.startsWith("#"))
				rows.add(line.split(";"));
		}
		String reply = null;
		switch (String.valueOf(form.get("cu"))) {
			case "3":
				reply = names(rows, 0, form.get("nivel"), 1, "nombre");
				break;
			case "3b":
				reply = names(rows, 1, form.get("dis"), 2, "accion");
				break;
			case "7":
				boolean known = rows.stream().anyMatch(r -> r[1].equals(form.get("dispositivo")) && r[2].equals(form.get("accion")));
				if (known)
					tasks.add(form);
				reply = known ? "True" : "False";
				break;
		}
		byte[] body = (reply == null ? "Unknown request" : reply).getBytes(UTF_8);
		exchange.sendResponseHeaders(reply == null ? 400 : 200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	/** A JSON array of {key: column out}, once each, of the rows whose column in is value. */
	private static String names(List<String[]> rows, int in, String value, int out, String key) {
		LinkedHashSet<String> names = new LinkedHashSet<>();
		for (String[] row : rows) {
			if (row[in].equals(value))
				names.add(row[out]);
		}
		StringBuilder json = new StringBuilder("[");
		for (String name : names)
			json.append(json.length() > 1 ? "," : "").append("{\"").append(key).append("\":").append(org.json.JSONObject.quote(name)).append('}');
		return json.append(']').toString();
	}
}
