/*
 * Stand-in for the school's server (PHP pages over plain http), which can't be had here. It
 * listens on 127.0.0.1 only and answers the three pages the app asks for:
 *   GET  <ruta>                              its own address, "127.0.0.1:<port><ruta>" (no scheme)
 *   GET  <ruta>/controlador/pass.php         the admin password it was started with
 *   POST <ruta>/controler/estadoTablet2.php  keeps the form fields it received and prints them
 * Alone: java stubs/servidor/ServidorColegio.java <port> <password> [ruta, default /sda]
 * Tests create it with port 0 and point the app at getBase() through Conexion.setUrl.
 */
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServidorColegio {

    /** The forms received on estadoTablet2.php, oldest first. */
    public final List<Map<String, String>> formularios = new CopyOnWriteArrayList<>();
    private final HttpServer servidor;
    private final String password;
    private final String ruta;

    public ServidorColegio(int puerto, String password, String ruta) throws IOException {
        this.password = password;
        this.ruta = ruta;
        servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", puerto), 0);
        servidor.createContext("/", this::atender);
        servidor.start();
    }

    /** Its own address without the scheme, as the base page answers it. */
    public String getDireccion() {
        return "127.0.0.1:" + servidor.getAddress().getPort() + ruta;
    }

    public String getBase() {
        return "http://" + getDireccion();
    }

    public void detener() {
        servidor.stop(0);
    }

    private void atender(HttpExchange ex) throws IOException {
        String camino = ex.getRequestURI().getPath();
        String respuesta;
        int codigo = 200;
        if (camino.equals(ruta + "/controlador/pass.php")) {
            respuesta = password;
        } else if (camino.equals(ruta + "/controler/estadoTablet2.php") && ex.getRequestMethod().equals("POST")) {
            Map<String, String> campos = leerFormulario(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            formularios.add(campos);
            System.out.println("estadoTablet2.php: " + campos);
            respuesta = "ok";
        } else if (camino.equals(ruta) || camino.equals(ruta + "/")) {
            respuesta = getDireccion();
        } else {
            respuesta = "No encontrado";
            codigo = 404;
        }
        byte[] cuerpo = respuesta.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(codigo, cuerpo.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(cuerpo);
        }
    }

    private static Map<String, String> leerFormulario(String cuerpo) {
        Map<String, String> campos = new LinkedHashMap<>();
        for (String par : cuerpo.split("&")) {
            if (par.isEmpty()) {
                continue;
            }
            int igual = par.indexOf('=');
            String nombre = igual < 0 ? par : par.substring(0, igual);
            String valor = igual < 0 ? "" : par.substring(igual + 1);
            campos.put(URLDecoder.decode(nombre, StandardCharsets.UTF_8), URLDecoder.decode(valor, StandardCharsets.UTF_8));
        }
        return campos;
    }

    public static void main(String[] args) throws IOException {
        int puerto = Integer.parseInt(args[0]);
        ServidorColegio s = new ServidorColegio(puerto, args[1], args.length > 2 ? args[2] : "/sda");
        System.out.println("Servidor del colegio en " + s.getBase());
    }
}
