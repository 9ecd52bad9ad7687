/*
 * Sends one XML payload to a SOAP web service through Axis2 and returns the reply as a string.
 * send wraps the payload as the text of a Message element inside a HIPMessageServer element.
 * Before the synchronous sendReceive, addHeaders attaches a WS-Security UsernameToken header. A
 * new ServiceClient is created for each call and cleaned up in finally, so no client state carries
 * over between calls.
 */
package com.tormeria.his.utils;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMNamespace;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.Options;
import org.apache.axis2.client.ServiceClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Axis2ClientUtil {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());


    /**
     * 消息转发
     *
     * @param url 请求地址
     * @param code 请求代号（未使用）
     * @param xml 请求参数
     * @return 返回结果
     * @throws AxisFault
     */
    public String send(String url, String code, String xml) throws AxisFault {
        // Construction can throw AxisFault; that happens before the try, so there is nothing to
        // clean up yet.
        ServiceClient serviceClient = new ServiceClient();

        try {
            // The header must be attached before sendReceive so it is part of this request's
            // envelope.
            addHeaders(serviceClient);

            EndpointReference targetEPR = new EndpointReference(url);
            Options options = serviceClient.getOptions();
            options.setTo(targetEPR);
            // With this set to false, a SOAP fault comes back as the result element instead of
            // being thrown, so fault content ends up in the returned string.
            options.setExceptionToBeThrownOnSOAPFault(false);
            // 发送的action
            options.setAction("http://goodwillcis.com/HIPMessageServer");
            OMFactory fac = OMAbstractFactory.getOMFactory();

            OMNamespace omNs = fac.createOMNamespace("http://goodwillcis.com", "nn");
            // 构造方法

            OMElement method = fac.createOMElement("HIPMessageServer", omNs);

            OMElement messageElement = fac.createOMElement("Message", omNs);
            // setText escapes the markup, so the payload travels as character data, not child
            // elements; the reply's escaping is reversed on the return line.
            messageElement.setText(xml);
            method.addChild(messageElement);

            method.build();
            logger.info("===========Axis2调用webservice请求参数============" + xml);

            // 发送请求并接收返回
            OMElement result = serviceClient.sendReceive(method);
            logger.info("===========Axis2调用webservice返回参数============" + result);
            if (null == result) {
                return null;
            }

            // Serializes the whole reply element and unescapes only &lt; and &gt;, e.g.
            // "&lt;Code&gt;0&lt;/Code&gt;" becomes "<Code>0</Code>", while &amp; and &quot; stay
            // as entities.
            return String.valueOf(result).replace("&lt;", "<").replace("&gt;", ">");
        } finally {
            // 释放连接与客户端配置
            serviceClient.cleanupTransport();
            // Runs on success, on a null result and on exceptions alike.
            serviceClient.cleanup();
        }
    }

    /**
     * 添加headers
     *
     * @param serviceClient ServiceClient
     */
    private void addHeaders(ServiceClient serviceClient) {

        OMFactory fac = OMAbstractFactory.getOMFactory();

        OMNamespace omNs = fac.createOMNamespace(
                "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd", "dh");

        // Builds Security > UsernameToken > (Username, Password), all in the OASIS WSS 1.0 secext
        // namespace with prefix dh.
        OMElement head = fac.createOMElement("Security", omNs);

        OMElement token = fac.createOMElement("UsernameToken", omNs);

        OMElement userName = fac.createOMElement("Username", omNs);

        userName.addChild(fac.createOMText(userName, "<USERNAME>"));

        token.addChild(userName);

        OMElement password = fac.createOMElement("Password", omNs);

        // The PasswordText type marks the password as sent in plain form rather than as a digest.
        password.addAttribute(fac.createOMAttribute("Type", omNs, "PasswordText"));

        password.addChild(fac.createOMText(userName, "<PASSWORD>"));

        token.addChild(password);

        head.addChild(token);

        // The header is attached to this client, so it is included in every request the client
        // sends.
        serviceClient.addHeader(head);

    }

}
