package com.weltara.touchsequence;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.imageio.ImageIO;

/**
 * Stand-in for the studio's ad and analytics site (studio.example). It answers
 * /<project path>/ad.php with the banner's JSON line (with @ for : in the links),
 * /<project path>/us.php with a new user id, /<project path>/an.php by logging the event, and
 * /<project path>/banner.png with a blank banner image; it closes each connection after its answer.
 * Run it with: java -cp target/touchsequence-1.0.jar com.weltara.touchsequence.StudioServer [port]
 * (port 80 by default).
 */
public class StudioServer {
    final ServerSocket m_server;
    final List<String> m_events = Collections.synchronizedList(new ArrayList<String>());
    int m_lastUser = 1000;

    StudioServer(int port) throws IOException {
        m_server = new ServerSocket();
        m_server.setReuseAddress(true);
        m_server.bind(new InetSocketAddress(port));
        new Thread(this::Serve).start();
    }

    void Serve() {
        try {
            while (true) {
                Socket client = m_server.accept();
                Thread thread = new Thread(() -> Answer(client));
                thread.setDaemon(true);
                thread.start();
            }
        } catch (IOException e) {
            // closed
        }
    }

    void Close() throws IOException {
        m_server.close();
    }

    synchronized int NewUser() {
        return ++m_lastUser;
    }

    void Answer(Socket client) {
        try (Socket socket = client) {
            socket.setSoTimeout(10000);
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String request = in.readLine();
            if (request == null) {
                return;
            }
            for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
            }
            String target = request.split(" ")[1];
            String path = target.split("\\?")[0];
            String query = target.contains("?") ? target.substring(target.indexOf('?') + 1) : "";
            String project = path.split("/")[1];
            String file = path.substring(path.lastIndexOf('/') + 1);
            System.out.println("[studio] GET " + target);
            String host = "http@//studio.example/";
            byte[] body;
            String type = "text/plain";
            String status = "200 OK";
            if (file.equals("ad.php")) {
                String date = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
                body = ("{\"idBanner\":\"1\",\"enable\":\"1\",\"link\":\"" + host + "store/" + project + "\",\"img\":\"" + host + project + "/banner.png\",\"date\":\"" + date + "\"}\n").getBytes(StandardCharsets.UTF_8);
            } else if (file.equals("us.php")) {
                body = ("{\"idUser\":\"" + NewUser() + "\"}\n").getBytes(StandardCharsets.UTF_8);
            } else if (file.equals("an.php")) {
                String event = "";
                for (String pair : query.split("&")) {
                    if (pair.startsWith("event=")) {
                        event = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
                    }
                }
                m_events.add(event);
                System.out.println("[studio] event " + event);
                body = "ok\n".getBytes(StandardCharsets.UTF_8);
            } else if (file.equals("banner.png")) {
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                BufferedImage banner = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
                banner.getGraphics().fillRect(0, 0, 600, 400);
                ImageIO.write(banner, "png", png);
                body = png.toByteArray();
                type = "image/png";
            } else {
                status = "404 Not Found";
                body = new byte[0];
            }
            OutputStream out = socket.getOutputStream();
            out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            System.out.println("[studio] bad request: " + e);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        new StudioServer(port);
        System.out.println("[studio] serving studio.example on port " + port);
    }
}
