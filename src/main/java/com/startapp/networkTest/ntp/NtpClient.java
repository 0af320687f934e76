/*
 * Asks an NTP server for the time with one UDP exchange and stores the server's transmit timestamp
 * in ntpTime as Unix milliseconds. requestTime builds a 48-byte client packet, sends it to port
 * 123, receives the reply into the same buffer, and decodes seconds and fraction with readUint32.
 */
package com.startapp.networkTest.ntp;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public class NtpClient {
    private static final String tag = "a";
    public long ntpTime;

    /**
     * Reads four bytes big-endian as an unsigned 32-bit value; each signed byte is first lifted to
     * 0..255, e.g. byte -1 becomes 0x7F + 0x80 = 255.
     */
    private static long readUint32(byte[] buffer, int offset) {
        long value1 = buffer[offset];
        long value2 = buffer[offset + 1];
        long value3 = buffer[offset + 2];
        long value4 = buffer[offset + 3];

        if ((value1 & 0x80) == 0x80) {
            value1 = (value1 & 0x7F) + 0x80;
        }
        if ((value2 & 0x80) == 0x80) {
            value2 = (value2 & 0x7F) + 0x80;
        }
        if ((value3 & 0x80) == 0x80) {
            value3 = (value3 & 0x7F) + 0x80;
        }
        if ((value4 & 0x80) == 0x80) {
            value4 = (value4 & 0x7F) + 0x80;
        }

        value1 = value1 << 24;
        value2 = value2 << 16;
        value3 = value3 << 8;

        return value1 + value2 + value3 + value4;
    }

    private static void clearTransmitField(byte[] buffer) {
        for (int i = 40; i < 48; i++) {
            buffer[i] = 0;
        }
    }

    public final boolean requestTime(String host) {
        DatagramSocket socket = null;
        try {
            socket = new DatagramSocket();
            // receive throws after 10 000 ms without a reply, which lands in the catch.
            socket.setSoTimeout(10000);
            InetAddress inetAddress = InetAddress.getByName(host);
            byte[] buf = new byte[48];
            DatagramPacket packet = new DatagramPacket(buf, buf.length, inetAddress, 123);
            // 0x1b packs leap indicator 0, version 3 and mode 3 (client) into the first byte.
            buf[0] = 0x1b;

            clearTransmitField(buf);
            socket.send(packet);
            packet = new DatagramPacket(buf, buf.length);
            socket.receive(packet);
            socket.close();
            // NTP seconds count from 1900; subtracting 2208988800 moves them to the 1970 Unix
            // epoch.
            long time = readUint32(buf, 32) - 2208988800L;
            long fraction = readUint32(buf, 36);
            // The fraction is in units of 1/2^32 s, so 0x80000000 adds 500 ms.
            ntpTime = time * 1000 + fraction * 1000 / 0x100000000L;
        } catch (Exception e) {
            "request time failed: ".concat(String.valueOf(e));
            // Any failure returns false and leaves ntpTime at its previous value.
            return false;
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
        return true;
    }
}
