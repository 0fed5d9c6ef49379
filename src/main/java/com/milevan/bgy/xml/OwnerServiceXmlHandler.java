/*
 * Builds an OrderLines list of owner services from a SAX stream: each OwnerServiceDto pushes a
 * CartItem, each DocumentDto adds a ProductImage to its documents, and each OwnerServiceItemDto
 * adds an Attachment to its serviceItems. endElement writes the trimmed text into the open
 * CartItem or into its newest document or service item, choosing by the inDocument and
 * inOwnerServiceItem flags. It moves the CartItem into lines when its OwnerServiceDto closes.
 * Names match ignoring case.
 */
package com.milevan.bgy.xml;

import com.milevan.bgy.bean.Attachment;
import com.milevan.bgy.bean.CartItem;
import com.milevan.bgy.bean.OrderLines;
import com.milevan.bgy.bean.ProductImage;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 业主服务 XML 解析
 * 
 * 
 */
public class OwnerServiceXmlHandler extends BaseXmlHandler {
	/**
	 * Parse result; total holds the last count closed anywhere in the stream, since that branch
	 * checks no flag, and lines grows by one item per closed OwnerServiceDto.
	 */
	public OrderLines ownerServiceList = new OrderLines();

	private Stack<CartItem> ownerServiceStack = new Stack<CartItem>();
	private boolean inOwnerServiceItem = false;
	/**
	 * Starts false by Java's default for fields; set when a DocumentDto opens and cleared when it
	 * closes.
	 */
	private boolean inDocument;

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

		if (localName.equalsIgnoreCase("count")) {
			ownerServiceList.total = Integer.parseInt(text.toString().trim());
		} else if (!inOwnerServiceItem && !inDocument
				&& localName.equalsIgnoreCase("Id")) {
			// An Id inside a DocumentDto matches no branch and is ignored; one inside a service
			// item becomes that item's name below.
			ownerServiceStack.peek().id = text.toString().trim();
		} else if (localName.equalsIgnoreCase("ChargeStandard")) {
			// Integer.parseInt throws NumberFormatException for fractional or empty text such as
			// "9.5".
			ownerServiceStack.peek().chargeStandard = Integer.parseInt(text
					.toString().trim());
		} else if (!inOwnerServiceItem && !inDocument
				&& localName.equalsIgnoreCase("Name")) {
			ownerServiceStack.peek().name = text.toString().trim();
		} else if (localName.equalsIgnoreCase("PushImageFlag")) {
			ownerServiceStack.peek().pushImageFlag = Boolean
					.parseBoolean(text.toString().trim());
		} else if (localName.equalsIgnoreCase("ServiceChildType")) {
			ownerServiceStack.peek().serviceChildType = text.toString().trim();
		} else if (localName.equalsIgnoreCase("ServiceLocation")) {
			ownerServiceStack.peek().serviceLocation = text.toString().trim();
		} else if (localName.equalsIgnoreCase("ServiceTime")) {
			ownerServiceStack.peek().serviceTime = text.toString().trim();
		} else if (localName.equalsIgnoreCase("ServiceType")) {
			ownerServiceStack.peek().serviceType = text.toString().trim();
		} else if (localName.equalsIgnoreCase("bgImage")) {
			// Backslashes become slashes: a\b.png is stored as a/b.png.
			ownerServiceStack.peek().bgImage = text.toString().trim().replaceAll("\\\\", "/");
		} else if (inDocument && localName.equalsIgnoreCase("FileName")) {
			CartItem r = ownerServiceStack.peek();
			r.documents.get(r.documents.size() - 1).optionId = text.toString()
					.trim();
		} else if (inDocument && localName.equalsIgnoreCase("Url")) {
			CartItem r = ownerServiceStack.peek();
			// The picture's path is also what the lists (imageUrl), the booking screen (imagePath)
			// and the service cart (img) show.
			r.imageUrl = r.imagePath = r.img = r.documents.get(r.documents.size() - 1).optionName = text.toString().trim().replaceAll("\\\\", "/");
		} else if (inOwnerServiceItem && localName.equalsIgnoreCase("id")) {
			CartItem r = ownerServiceStack.peek();
			// Inside a service item, id fills the Attachment's name, CreateTime its mimeType,
			// Description its url and Price its size as a float.
			r.serviceItems.get(r.serviceItems.size() - 1).name = text
					.toString().trim();
		} else if (inOwnerServiceItem
				&& localName.equalsIgnoreCase("CreateTime")) {
			CartItem r = ownerServiceStack.peek();
			r.serviceItems.get(r.serviceItems.size() - 1).mimeType = text
					.toString().trim();
		} else if (localName.equalsIgnoreCase("Description")) {
			// One element name serves both levels; the flag decides whether the service or its
			// newest item gets the text.
			if (!inOwnerServiceItem) {
				ownerServiceStack.peek().description = text.toString().trim();
			} else {
				CartItem r = ownerServiceStack.peek();
				r.serviceItems.get(r.serviceItems.size() - 1).url = text
						.toString().trim();
			}
		} else if (inOwnerServiceItem && localName.equalsIgnoreCase("Price")) {
			CartItem r = ownerServiceStack.peek();
			r.serviceItems.get(r.serviceItems.size() - 1).size = Float
					.parseFloat(text.toString().trim());
		} else if (localName.equalsIgnoreCase("OwnerServiceItemDto")) {
			inOwnerServiceItem = false;
		} else if (localName.equalsIgnoreCase("DocumentDto")) {
			inDocument = false;
		} else if (localName.equalsIgnoreCase("OwnerServiceDto")) {
			// Only this close moves a service into lines; the flags are not reset here, only by
			// their own close tags.
			ownerServiceList.lines.add(ownerServiceStack
					.pop());
		}
		super.endElement(uri, localName, qName);
	}

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (localName.equalsIgnoreCase("OwnerServiceDto")) {
			CartItem ownerServiceDto = new CartItem();
			// Pushing makes this the target of every later field until its close pops it;
			// documents and service items outside one make peek throw EmptyStackException.
			ownerServiceStack.push(ownerServiceDto);
		} else if (localName.equalsIgnoreCase("DocumentDto")) {
			inDocument = true;
			ProductImage document = new ProductImage();
			ownerServiceStack.peek().documents.add(document);
		} else if (localName.equalsIgnoreCase("OwnerServiceItemDto")) {
			inOwnerServiceItem = true;
			Attachment serviceItem = new Attachment();
			ownerServiceStack.peek().serviceItems.add(serviceItem);
		}
		super.startElement(uri, localName, qName, attributes);
	}
}
