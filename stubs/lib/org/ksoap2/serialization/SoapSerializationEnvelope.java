// Stand-in for ksoap2-android's SoapSerializationEnvelope: writes the SOAP 1.1 request and reads the reply.
package org.ksoap2.serialization;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Holds the request body (setOutputSoapObject) and, after HttpTransportSE.call, the reply in bodyIn:
 * a SoapFault, or a SoapObject for the first element of the reply's Body.
 *
 * Reply elements become: element children -> SoapObject; text only -> SoapPrimitive; nothing at
 * all -> empty SoapObject; i:nil="true" -> null. Properties are keyed by local name.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    /** Kept for the callers; this envelope never writes type attributes either way. */
    public boolean implicitTypes;
    /** Kept for the callers; body children are always in the body element's namespace. */
    public boolean dotNet;
    public Object bodyIn;

    private Object bodyOut;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** Kept for the callers; this envelope never writes id or root attributes. */
    public void setAddAdornments(boolean addAdornments) {
    }

    /** The request document for the body set with setOutputSoapObject. */
    public String toXml() {
        SoapObject body = (SoapObject) bodyOut;
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:v=\"").append(ENV).append("\">");
        sb.append("<v:Body>");
        sb.append('<').append(body.name).append(" xmlns=\"").append(escape(body.namespace)).append("\">");
        writeProperties(sb, body);
        sb.append("</").append(body.name).append('>');
        sb.append("</v:Body></v:Envelope>");
        return sb.toString();
    }

    private void writeProperties(StringBuilder sb, SoapObject so) {
        for (int i = 0; i < so.names.size(); i++) {
            writeElement(sb, so.names.get(i), so.values.get(i));
        }
    }

    private void writeElement(StringBuilder sb, String name, Object value) {
        if (value == null) {
            sb.append('<').append(name).append(" i:nil=\"true\"/>");
            return;
        }
        sb.append('<').append(name).append('>');
        if (value instanceof SoapObject) {
            writeProperties(sb, (SoapObject) value);
        } else if (value instanceof KvmSerializable) {
            KvmSerializable kvm = (KvmSerializable) value;
            for (int i = 0; i < kvm.getPropertyCount(); i++) {
                PropertyInfo info = new PropertyInfo();
                kvm.getPropertyInfo(i, new Hashtable(), info);
                Object child = kvm.getProperty(i);
                if (info.name != null) {
                    writeElement(sb, info.name, child);
                } else if (child != null) {
                    writeElement(sb, child.getClass().getSimpleName(), child);
                }
            }
        } else if (value instanceof List) {
            // A plain list names each item after its class.
            for (Object child : (List<?>) value) {
                if (child != null) {
                    writeElement(sb, child.getClass().getSimpleName(), child);
                }
            }
        } else {
            sb.append(escape(value.toString()));
        }
        sb.append("</").append(name).append('>');
    }

    private static String escape(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
            case '&': sb.append("&amp;"); break;
            case '<': sb.append("&lt;"); break;
            case '>': sb.append("&gt;"); break;
            case '"': sb.append("&quot;"); break;
            case '\'': sb.append("&apos;"); break;
            default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /** Reads a reply document into bodyIn. */
    public void parse(InputStream in) throws IOException, XmlPullParserException {
        Document doc;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            // Report parse errors as exceptions only, without printing them.
            builder.setErrorHandler(new DefaultHandler());
            doc = builder.parse(in);
        } catch (SAXException | ParserConfigurationException e) {
            throw new XmlPullParserException(e.getMessage(), null, e);
        }
        Element body = child(doc.getDocumentElement(), ENV, "Body");
        if (body == null) {
            throw new XmlPullParserException("no SOAP Body in the reply");
        }
        Element first = child(body, null, null);
        if (first == null) {
            bodyIn = null;
        } else if (ENV.equals(first.getNamespaceURI()) && "Fault".equals(first.getLocalName())) {
            Element text = child(first, null, "faultstring");
            bodyIn = new SoapFault(text == null ? null : text.getTextContent());
        } else {
            bodyIn = toSoapObject(first);
        }
    }

    private static SoapObject toSoapObject(Element e) {
        String ns = e.getNamespaceURI();
        SoapObject so = new SoapObject(ns == null ? "" : ns, e.getLocalName());
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                so.addProperty(n.getLocalName(), toValue((Element) n));
            }
        }
        return so;
    }

    private static Object toValue(Element e) {
        if ("true".equals(e.getAttributeNS(XSI, "nil"))) {
            return null;
        }
        if (child(e, null, null) != null) {
            return toSoapObject(e);
        }
        String text = e.getTextContent();
        return text.isEmpty() ? toSoapObject(e) : new SoapPrimitive(text);
    }

    /** The first element child of parent with this namespace and local name; null matches any. */
    private static Element child(Element parent, String ns, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element
                    && (ns == null || ns.equals(n.getNamespaceURI()))
                    && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        return null;
    }
}
