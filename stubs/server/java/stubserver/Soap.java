package stubserver;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Reading of SOAP 1.1 requests and writing of replies. Requests are read by local names only, so
 * ksoap2's envelopes and the app's hand-built ones (no namespace, or "m:"/"m0:" prefixes) read alike.
 */
final class Soap {

    static final String ZERO_GUID = "00000000-0000-0000-0000-000000000000";

    private Soap() {
    }

    /** An operation that fails: answered as a SOAP fault with this message. */
    static final class Fault extends RuntimeException {
        Fault(String message) {
            super(message);
        }
    }

    /** One request: the service (the .svc name), the method (the body element) and its children. */
    static final class Request {
        final String service;
        final String method;
        final Element body;

        Request(String service, Element body) {
            this.service = service;
            this.method = localName(body);
            this.body = body;
        }

        /** The text of the first child named one of the names (any case); null when absent or nil. */
        String p(String... names) {
            Element e = child(names);
            if (e == null || isNil(e))
                return null;
            String text = e.getTextContent().trim();
            return "null".equals(text) ? null : text;
        }

        /** Like p, but "" instead of null. */
        String s(String... names) {
            String v = p(names);
            return v == null ? "" : v;
        }

        int i(String... names) {
            String v = p(names);
            try {
                return v == null ? 0 : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        double d(String... names) {
            String v = p(names);
            try {
                return v == null ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        boolean b(String... names) {
            return "true".equalsIgnoreCase(p(names));
        }

        /** A page index as sent; 0 (sent after some search resets) counts as the first page. */
        int page(String... names) {
            return Math.max(1, i(names));
        }

        Element child(String... names) {
            for (String name : names)
                for (Element e : elements(body))
                    if (localName(e).equalsIgnoreCase(name))
                        return e;
            return null;
        }
    }

    /**
     * Reads the envelope and returns the first element of its Body. Namespace-aware first; when
     * that fails (an undeclared prefix, an unescaped "&" in the bodies the app does not escape),
     * it is read again without namespaces and with stray ampersands escaped.
     */
    static Request read(String service, byte[] bytes) throws Exception {
        Document doc;
        try {
            doc = builder(true).parse(new ByteArrayInputStream(bytes));
        } catch (Exception e) {
            String text = new String(bytes, "UTF-8").replaceAll("&(?![a-zA-Z]+;|#[0-9]+;|#x[0-9a-fA-F]+;)", "&amp;");
            doc = builder(false).parse(new ByteArrayInputStream(text.getBytes("UTF-8")));
        }
        Element body = find(doc.getDocumentElement(), "Body");
        if (body == null || elements(body).isEmpty())
            throw new Fault("请求格式错误");
        return new Request(service, elements(body).get(0));
    }

    private static DocumentBuilder builder(boolean namespaceAware) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(namespaceAware);
        f.setExpandEntityReferences(false);
        f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return f.newDocumentBuilder();
    }

    private static Element find(Element e, String name) {
        if (localName(e).equals(name))
            return e;
        for (Element c : elements(e)) {
            Element found = find(c, name);
            if (found != null)
                return found;
        }
        return null;
    }

    static List<Element> elements(Element parent) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element)
                list.add((Element) n);
        return list;
    }

    /** The name without its prefix, in either parsing mode. */
    static String localName(Node n) {
        String name = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
        return name.substring(name.indexOf(':') + 1);
    }

    static boolean isNil(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        for (int k = 0; k < attrs.getLength(); k++) {
            String name = localName(attrs.item(k));
            if ((name.equals("nil") || name.equals("null")) && "true".equals(attrs.item(k).getNodeValue()))
                return true;
        }
        return false;
    }

    /** The reply: {@code <XResponse><XResult>result</XResult></XResponse>}; no Result when null. */
    static String envelope(String method, String result) {
        String inner = result == null ? "" : "<" + method + "Result>" + result + "</" + method + "Result>";
        return open() + "<" + method + "Response xmlns=\"\">" + inner + "</" + method + "Response>" + close();
    }

    static String fault(String message) {
        return open() + "<s:Fault><faultcode>s:Client</faultcode><faultstring>" + esc(message)
                + "</faultstring></s:Fault>" + close();
    }

    private static String open() {
        return "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>";
    }

    private static String close() {
        return "</s:Body></s:Envelope>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /**
     * Builds reply XML without whitespace. Empty elements are written as an open and a close tag,
     * so the app's substring readers find {@code <XResult></XResult>} too.
     */
    static final class Xml {
        private final StringBuilder sb = new StringBuilder();

        Xml open(String name) {
            sb.append('<').append(name).append('>');
            return this;
        }

        Xml close(String name) {
            sb.append("</").append(name).append('>');
            return this;
        }

        /** A leaf element; nothing when the value is null or empty (the app's fields then stay unset). */
        Xml leaf(String name, Object value) {
            if (value == null || value.toString().isEmpty())
                return this;
            return open(name).text(value.toString()).close(name);
        }

        Xml text(String value) {
            sb.append(esc(value));
            return this;
        }

        /** The named fields of a row, in this order, each as a leaf. */
        Xml fields(Store.Row row, String... names) {
            for (String name : names)
                leaf(name, row.get(name));
            return this;
        }

        /** A wrapper holding one item element per row (an empty wrapper for no rows). */
        Xml list(String wrapper, String item, List<Store.Row> rows, Consumer<Store.Row> body) {
            open(wrapper);
            for (Store.Row row : rows) {
                open(item);
                body.accept(row);
                close(item);
            }
            return close(wrapper);
        }

        @Override
        public String toString() {
            return sb.toString();
        }
    }
}
