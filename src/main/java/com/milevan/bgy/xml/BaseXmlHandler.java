/*
 * Base SAX handler that gathers an element's text into one shared buffer and empties it whenever
 * any element closes. Subclasses read the buffer in their own endElement before calling super.
 */
package com.milevan.bgy.xml;

import com.milevan.bgy.bean.ServiceFilter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BaseXmlHandler extends DefaultHandler {

    protected StringBuffer buffer = new StringBuffer();
    /**
     * The same buffer, under the name most handlers read it by.
     */
    protected final StringBuffer text = buffer;
    public ServiceFilter filter = new ServiceFilter();

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();

    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        // SAX may deliver one text node in several chunks, so text is appended. Whitespace around
        // child tags lands here too, which is why subclasses trim, e.g. " Foo " becomes "Foo".
        buffer.append(ch, start, length);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {

    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        buffer.setLength(0);
    }

}
