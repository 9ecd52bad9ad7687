/*
 * Tests Axis2ClientUtil.send against a small local SOAP server and against mocked ServiceClient
 * instances. The first test checks that the outgoing envelope carries a UsernameToken, that the
 * XML payload travels escaped as text, and that the echoed payload comes back unescaped. The
 * second makes sendReceive throw and checks that the client is still cleaned up.
 */
package com.tormeria.his.utils;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.axis2.AxisFault;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.ServiceClient;
import org.junit.jupiter.api.Test;
import org.mockito.MockedConstruction;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mockConstruction;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

class Axis2ClientUtilTest {

    /**
     * Captures the text of the first element whose name ends in :Message, up to the next <.
     */
    private static final Pattern MESSAGE = Pattern.compile(":Message>([^<]*)<");

    /**
     * 消息服务器：把收到的 Message 原样放进应答
     */
    @Test
    void sendPostsMessageWithSecurityHeaderAndUnescapesAnswer() throws Exception {
        // Filled on the server's handler thread and read by the test after send returns.
        StringBuilder request = new StringBuilder();
        // Port 0 lets the OS pick a free port, read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            request.append(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // Echoes the still-escaped payload, so the reply's parser turns &lt;CardNo> back into
            // <CardNo>, which the final assertion expects.
            Matcher message = MESSAGE.matcher(request);
            byte[] answer = ("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                    + "<nn:HIPMessageServerResponse xmlns:nn=\"http://goodwillcis.com\"><nn:HIPMessageServerResult>"
                    + (message.find() ? message.group(1) : "") + "</nn:HIPMessageServerResult></nn:HIPMessageServerResponse>"
                    + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
            // The length is the UTF-8 byte count, which send needs to read the whole body.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        try {
            String xml = "<Request><CardNo>110101199003074477</CardNo></Request>";
            String answer = new Axis2ClientUtil().send("http://127.0.0.1:" + server.getAddress().getPort() + "/hip", "1001", xml);
            assertTrue(request.toString().contains("UsernameToken"), request.toString());
            // Only < is escaped, as &lt;; > stays literal, which is valid in XML text.
            assertTrue(request.toString().contains("&lt;CardNo>110101199003074477&lt;/CardNo>"), request.toString());
            assertTrue(answer.contains("<nn:HIPMessageServerResult>" + xml + "</nn:HIPMessageServerResult>"), answer);
        } finally {
            // Stops the server even when an assertion fails, with no wait.
            server.stop(0);
        }
    }

    @Test
    void sendCleansUpClientEvenWhenItFails() throws Exception {
        // Every ServiceClient built in this block is a mock with real Options whose sendReceive
        // throws AxisFault.
        try (MockedConstruction<ServiceClient> clients = mockConstruction(ServiceClient.class, (client, context) -> {
            when(client.getOptions()).thenReturn(new Options());
            when(client.sendReceive(any())).thenThrow(new AxisFault("连接被拒绝"));
        })) {
            // Port 1 is never reached, because the mocked client throws first.
            assertThrows(AxisFault.class, () -> new Axis2ClientUtil().send("http://127.0.0.1:1/hip", "1001", "<Request/>"));
            // The client that failed must still have had both cleanup calls.
            verify(clients.constructed().get(0)).cleanupTransport();
            verify(clients.constructed().get(0)).cleanup();
        }
    }
}
