/*
 * Builds a list of delivery addresses from SAX events. Each DeliveryAddressDto start pushes a new
 * record, and the trimmed text of its child elements fills the record on top of the stack. Its end
 * tag pops the record into addresses in document order. Tag names match regardless of case.
 */
package com.milevan.bgy.xml;

import java.util.ArrayList;
import java.util.Stack;

import com.milevan.bgy.bean.DeliveryAddress;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DeliveryAddressXmlHandler extends BaseXmlHandler {

    public ArrayList<DeliveryAddress> addresses = new ArrayList<DeliveryAddress>();
    /**
     * As a stack, an inner Dto would be completed and added before the outer one; a field element
     * outside any Dto makes peek throw EmptyStackException.
     */
    private Stack<DeliveryAddress> addressStack = new Stack<DeliveryAddress>();

    @Override
    public void characters(char[] ch, int start, int length) {
        super.characters(ch, start, length);
    }

    @Override
    public void endDocument() throws SAXException {
        super.endDocument();
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // Each branch reads the buffer before super.endElement clears it, so moving the super call
        // first would store empty strings; "<City> Lyon </City>" stores "Lyon".
        if (localName.equalsIgnoreCase("address")) {
            addressStack.peek().address = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("City")) {
            addressStack.peek().city = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("District")) {
            addressStack.peek().district = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("Email")) {
            addressStack.peek().email = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("Id")) {
            addressStack.peek().id = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("Name")) {
            addressStack.peek().name = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("Province")) {
            addressStack.peek().province = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("Tel")) {
            addressStack.peek().tel = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("zip")) {
            addressStack.peek().zip = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("DeliveryAddressDto")) {
            addresses.add(addressStack.pop());
        }
        super.endElement(uri, localName, qName);
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (localName.equalsIgnoreCase("DeliveryAddressDto")) {
            DeliveryAddress address = new DeliveryAddress();
            addressStack.push(address);
        }
        super.startElement(uri, localName, qName, attributes);
    }

}
