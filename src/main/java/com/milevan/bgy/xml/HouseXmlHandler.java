/*
 * Turns a SAX stream of rental listings into a BookingPage. startElement pushes a BookingRecord
 * for each housedto and adds a ProductImage to the open record for each DocumentDto. endElement
 * copies the trimmed element text into the record on top of the stack and, when housedto closes,
 * pops it into the page's bookings. Names are matched on the local name, ignoring case, and each
 * override runs its own branches before the base class method.
 */
package com.milevan.bgy.xml;

import com.milevan.bgy.bean.BookingPage;
import com.milevan.bgy.bean.BookingRecord;
import com.milevan.bgy.bean.ProductImage;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 租房XML解析
 * 
 */
public class HouseXmlHandler extends BaseXmlHandler {

	/**
	 * Read after parsing; total is whatever the last count element held, not a tally of bookings,
	 * and bookings keeps the order in which housedto elements closed.
	 */
	public BookingPage houseList = new BookingPage();

	/**
	 * Holds the housedto records still open; every field element writes to the top one, so a field
	 * closing outside any housedto makes peek throw EmptyStackException.
	 */
	private Stack<BookingRecord> houseStack = new Stack<BookingRecord>();

	/**
	 * True while a DocumentDto element is open.
	 */
	private boolean inDocument = false;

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
			// Integer.parseInt throws NumberFormatException on empty or non-integer text: " 12 "
			// trims to 12, but "12.0" fails; houseAge below works the same way, and area uses
			// Float.parseFloat.
			houseList.total = Integer.parseInt(text.toString().trim());
		} else if (localName.equalsIgnoreCase("Id")) {
			// Any Id that closes while a record is open, outside a DocumentDto, sets
			// the record's id; the last one closed wins.
			if (!inDocument) {
				houseStack.peek().id = text.toString().trim();
			}
		} else if (localName.equalsIgnoreCase("agentType")) {
			houseStack.peek().agentType = text.toString().trim();
		} else if (localName.equalsIgnoreCase("houseStructure")) {
			houseStack.peek().houseStructure = text.toString().trim();
		} else if (localName.equalsIgnoreCase("houseType")) {
			houseStack.peek().houseType = text.toString().trim();
		} else if (localName.equalsIgnoreCase("address")) {
			houseStack.peek().address = text.toString().trim();
		} else if (localName.equalsIgnoreCase("area")) {
			houseStack.peek().area = Float.parseFloat(text.toString().trim());
		} else if (localName.equalsIgnoreCase("floor")) {
			houseStack.peek().floor = text.toString().trim();
		} else if (localName.equalsIgnoreCase("propertyManagementName")) {
			houseStack.peek().propertyManagementName = text.toString().trim();
		} else if (localName.equalsIgnoreCase("houseAge")) {
			houseStack.peek().houseAge = Integer.parseInt(text.toString()
					.trim());
		} else if (localName.equalsIgnoreCase("price")) {
			houseStack.peek().price = text.toString().trim();
		} else if (localName.equalsIgnoreCase("contact")) {
			houseStack.peek().contact = text.toString().trim();
		} else if (localName.equalsIgnoreCase("tel")) {
			houseStack.peek().tel = text.toString().trim();
		} else if (localName.equalsIgnoreCase("email")) {
			houseStack.peek().email = text.toString().trim();
		} else if (localName.equalsIgnoreCase("householdAppliances")) {
			houseStack.peek().householdAppliances = text.toString().trim();
		} else if (localName.equalsIgnoreCase("description")) {
			houseStack.peek().description = text.toString().trim();
		} else if (localName.equalsIgnoreCase("price")) {
			houseStack.peek().price = text.toString().trim();
		}

		else if (localName.equalsIgnoreCase("Id")) {
			houseStack.peek().id = text.toString().trim();
		} else if (localName.equalsIgnoreCase("FileName")) {
			// FileName and Url are not gated on inDocument; they fill the most recently added
			// document of the open record, so a DocumentDto must have opened in it first, or
			// get(-1) throws.
			BookingRecord r = houseStack.peek();
			r.documents.get(r.documents.size() - 1).optionId = text.toString()
					.trim();
		} else if (localName.equalsIgnoreCase("Url")) {
			BookingRecord r = houseStack.peek();
			// The parser has already decoded entities once, so this removes a second level:
			// "a?x=1&amp;y=2" becomes "a?x=1&y=2".
			r.documents.get(r.documents.size() - 1).optionName = text.toString().trim()
					.replaceAll("&amp;", "&");;

		}

		else if (localName.equalsIgnoreCase("DocumentDto")) {
			// Clearing the flag lets an Id closing later in the same housedto set the record's id
			// again.
			inDocument = false;
		} else if (localName.equalsIgnoreCase("housedto")) {
			// A record leaves the stack only here; a housedto that never closes is never added to
			// bookings.
			houseList.bookings.add(houseStack.pop());
		} else if (localName.equalsIgnoreCase("title")) {
			houseStack.peek().title = text.toString().trim();
		} else if (localName.equalsIgnoreCase("FacilitiesString")) {
			houseStack.peek().facilitiesString = text.toString().trim();
		} else if (localName.equalsIgnoreCase("Street")) {
			houseStack.peek().street = text.toString().trim();
		} else if (localName.equalsIgnoreCase("CityName")) {
			houseStack.peek().cityName = text.toString().trim();
		} else if (localName.equalsIgnoreCase("CharacteristicString")) {
			houseStack.peek().characteristicString = text.toString().trim();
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

		if (localName.equalsIgnoreCase("housedto")) {
			BookingRecord houseDto = new BookingRecord();
			houseStack.push(houseDto);
		} else if (localName.equalsIgnoreCase("DocumentDto")) {
			ProductImage document = new ProductImage();
			// Needs an open housedto; a DocumentDto outside one makes peek throw
			// EmptyStackException.
			houseStack.peek().documents.add(document);
			inDocument = true;
		}

		super.startElement(uri, localName, qName, attributes);
	}

}
