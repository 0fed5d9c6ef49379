/*
 * SAX handler that turns each KeyValueOfguidstring element into a ServiceSearchResult and collects
 * the results in entries in document order. The key child becomes the label and the value child
 * the keyword. startElement pushes a new entry on entryStack, and endElement fills the top entry
 * and pops it when its element closes.
 */
package com.milevan.bgy.xml;

import com.milevan.bgy.bean.ServiceSearchResult;

import java.util.ArrayList;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class KeyValueListHandler extends BaseXmlHandler {
    public ArrayList<ServiceSearchResult> entries = new ArrayList<ServiceSearchResult>();
    public Stack<ServiceSearchResult> entryStack = new Stack<ServiceSearchResult>();

    @Override
    public void characters(char[] ch, int start, int length) {
        super.characters(ch, start, length);
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }

    @Override
    public void endElement(String uri, String localName, String name) {
        // Tag names match ignoring case; a key or value outside an entry makes peek throw
        // EmptyStackException.
        if (localName.equalsIgnoreCase("key")) {
            entryStack.peek().label = text.toString().trim();
        } else if (localName.equalsIgnoreCase("value")) {
            entryStack.peek().keyword = text.toString().trim();
        } else if (localName.equalsIgnoreCase("KeyValueOfguidstring")) {
            entries.add(entryStack.pop());
        }
        super.endElement(uri, localName, name);
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
    }

    @Override
    public void startElement(String uri, String localName, String name,
            Attributes attributes) {
        if (localName.equalsIgnoreCase("KeyValueOfguidstring")) {
            ServiceSearchResult entry = new ServiceSearchResult();
            entryStack.push(entry);
        }
        super.startElement(uri, localName, name, attributes);
    }
}
