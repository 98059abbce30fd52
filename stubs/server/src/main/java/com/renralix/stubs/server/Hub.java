// Stand-in for the app's backend server, written for trying and testing the app: the real-time web
// socket. It speaks the centrifuge protobuf protocol that centrifuge-java (the app's client) speaks,
// using that library's own protocol classes.
package com.renralix.stubs.server;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * One connection per app client. A client connects with the web-socket token from verify-otp and
 * gets a server-side subscription to its user's channel; every device change of that user is then
 * pushed to it as a publication whose data is the SocketData JSON.
 */
final class Hub {
    /** Seconds between the server's pings; the client answers each with an empty command. */
    static final int PING_SECONDS = 25;

    private static final class Conn {
        final WebSocket socket;
        volatile Integer userId;
        volatile String wsToken;

        Conn(WebSocket socket) {
            this.socket = socket;
        }
    }

    private final Set<Conn> conns = ConcurrentHashMap.newKeySet();
    private final Function<String, Integer> userOfWsToken;
    private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stub-ws-ping");
        t.setDaemon(true);
        return t;
    });

    Hub(Function<String, Integer> userOfWsToken) {
        this.userOfWsToken = userOfWsToken;
        pinger.scheduleAtFixedRate(this::pingAll, PING_SECONDS, PING_SECONDS, TimeUnit.SECONDS);
    }

    static String channelOf(int userId) {
        return "devices#" + userId;
    }

    /** A listener for one new web-socket connection. */
    WebSocketListener newListener() {
        return new WebSocketListener() {
            private Conn conn;

            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                conn = new Conn(webSocket);
                conns.add(conn);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                ByteArrayInputStream in = new ByteArrayInputStream(bytes.toByteArray());
                try {
                    while (in.available() > 0) {
                        Protocol.Command cmd = Protocol.Command.parseDelimitedFrom(in);
                        if (cmd == null) break;
                        handle(conn, cmd);
                    }
                } catch (IOException e) {
                    webSocket.close(3501, "bad request");
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                // Only the protobuf protocol (the one centrifuge-java uses) is spoken here.
                webSocket.close(3501, "protobuf protocol only");
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                conns.remove(conn);
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                conns.remove(conn);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                conns.remove(conn);
            }
        };
    }

    private void handle(Conn conn, Protocol.Command cmd) {
        if (cmd.getId() == 0) {
            return; // an empty command is the client's pong
        }
        Protocol.Reply.Builder reply = Protocol.Reply.newBuilder().setId(cmd.getId());
        if (cmd.hasConnect()) {
            String token = cmd.getConnect().getToken();
            Integer userId = token.isEmpty() ? null : userOfWsToken.apply(token);
            if (userId == null) {
                send(conn.socket, reply.setError(error(101, "unauthorized")).build());
                return;
            }
            conn.userId = userId;
            conn.wsToken = token;
            Protocol.ConnectResult result = Protocol.ConnectResult.newBuilder()
                    .setClient(UUID.randomUUID().toString())
                    .setVersion("stub")
                    .setPing(PING_SECONDS)
                    .setPong(true)
                    .putSubs(channelOf(userId), Protocol.SubscribeResult.getDefaultInstance())
                    .build();
            send(conn.socket, reply.setConnect(result).build());
        } else if (conn.userId == null) {
            send(conn.socket, reply.setError(error(101, "unauthorized")).build());
        } else if (cmd.hasPing()) {
            send(conn.socket, reply.setPing(Protocol.PingResult.getDefaultInstance()).build());
        } else if (cmd.hasSubscribe()) {
            // The user's channel is already subscribed server-side; nothing else may be subscribed.
            send(conn.socket, reply.setError(error(103, "permission denied")).build());
        } else {
            send(conn.socket, reply.setError(error(108, "not available")).build());
        }
    }

    private static Protocol.Error error(int code, String message) {
        return Protocol.Error.newBuilder().setCode(code).setMessage(message).build();
    }

    /** Pushes data to every connection of the user; returns how many got it. */
    int publish(int userId, byte[] data) {
        Protocol.Publication pub = Protocol.Publication.newBuilder()
                .setData(com.google.protobuf.ByteString.copyFrom(data))
                .build();
        Protocol.Reply reply = Protocol.Reply.newBuilder()
                .setPush(Protocol.Push.newBuilder().setChannel(channelOf(userId)).setPub(pub))
                .build();
        int sent = 0;
        for (Conn conn : conns) {
            Integer owner = conn.userId;
            if (owner != null && owner == userId && send(conn.socket, reply)) sent++;
        }
        return sent;
    }

    /** Closes the connections made with this web-socket token (after logout) or by this user. */
    void disconnect(String wsToken, Integer userId) {
        for (Conn conn : conns) {
            boolean match = (wsToken != null && wsToken.equals(conn.wsToken))
                    || (userId != null && userId.equals(conn.userId));
            if (match) {
                Protocol.Disconnect bye = Protocol.Disconnect.newBuilder()
                        .setCode(3501).setReason("unauthorized").build();
                send(conn.socket, Protocol.Reply.newBuilder()
                        .setPush(Protocol.Push.newBuilder().setDisconnect(bye)).build());
                conn.socket.close(3501, "unauthorized");
                conns.remove(conn);
            }
        }
    }

    private void pingAll() {
        Protocol.Reply ping = Protocol.Reply.getDefaultInstance();
        for (Conn conn : conns) {
            if (conn.userId != null) send(conn.socket, ping);
        }
    }

    private static boolean send(WebSocket socket, Protocol.Reply reply) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            reply.writeDelimitedTo(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return socket.send(ByteString.of(out.toByteArray()));
    }

    void stop() {
        pinger.shutdownNow();
        // A server-side socket has no call to cancel: close it instead.
        for (Conn conn : conns) conn.socket.close(1001, "server stopped");
        conns.clear();
    }
}
