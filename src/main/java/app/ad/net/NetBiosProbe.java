/*
 * Sends one fixed UDP datagram to a single host on port 137 and then closes the socket, reading no
 * reply. It runs as a thread so a caller can start it and join it.
 */
package app.ad.net;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class NetBiosProbe extends Thread {

    /**
     * Fixed request payload, sent unchanged to every host.
     */
    public static final byte[] nameQueryPacket = {-126, 40, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 32, 67, 75, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 65, 0, 0, 33, 0, 1};
    public String host = "";

    public NetBiosProbe(String host) {
        this.host = host;
    }

    @Override
    public synchronized void run() {
        // A null or empty host ends the thread without opening a socket.
        if (this.host == null || this.host.equals("")) return;
        DatagramSocket socket = null;
        try {
            // Name-resolution, socket and send errors are all swallowed, so a bad host simply gets
            // no packet.
            InetAddress address = InetAddress.getByName(this.host);
            DatagramPacket packet = new DatagramPacket(nameQueryPacket, nameQueryPacket.length, address, 137);
            socket = new DatagramSocket();
            socket.setSoTimeout(200);
            socket.send(packet);
        } catch (SocketException ignored) {
        } catch (UnknownHostException ignored) {
        } catch (IOException ignored) {
        } finally {
            if (socket != null) socket.close();
        }
    }
}
