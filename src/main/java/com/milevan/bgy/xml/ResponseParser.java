package com.milevan.bgy.xml;

import android.content.res.Resources;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ResponseParser {

    /**
     * Synchronised on the class, so only one parse runs at a time. Every exception is printed and
     * thrown on to the caller, so a partly filled handler is never taken for a whole reply.
     */
    public static synchronized void parse(DefaultHandler handler, byte[] stream)
    /* 线程安全 */ throws Exception {
        /* XML解析 */
        ByteArrayInputStream xmlStream = null;
        try {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            // The handlers match localName, which a parser fills only when namespace-aware.
            factory.setNamespaceAware(true);
            SAXParser parser = factory.newSAXParser();
            XMLReader xmlReader = parser.getXMLReader();
            /* 不加载外部实体 */
            xmlReader.setEntityResolver(new EntityResolver() {
                @Override
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            xmlReader.setContentHandler(handler);
            xmlStream = new ByteArrayInputStream(stream);
            // The parser detects the encoding from the bytes themselves, from the XML declaration
            // or by default.
            xmlReader.parse(new InputSource(xmlStream));
        } catch (ParserConfigurationException e) {
            /* TODO: 解析XML错误 */
            e.printStackTrace();
            throw e;
        } catch (SAXException e) {
            /* TODO: 解析XML错误 */
            e.printStackTrace();
            throw e;
        } catch (Resources.NotFoundException e) {
            /* TODO: R资源ID错误 */
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
             /* TODO: 流错误 */
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            /* TODO: 其它错误 */
            e.printStackTrace();
            throw e;
        } finally {
            // The null check covers a failure before the stream was created.
            if (xmlStream != null) {
                try {
                    xmlStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
