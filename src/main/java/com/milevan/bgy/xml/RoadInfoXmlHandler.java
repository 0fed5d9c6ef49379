/*
 * Fills a ServiceListPage with road condition records parsed from a SAX stream. startElement
 * pushes a new RoadInfo for each RoadInfoDto, and endElement copies the trimmed text of each known
 * child into the RoadInfo on top of the stack. The close of RoadInfoDto pops that record into
 * items, and the count element sets the page total.
 */
package com.milevan.bgy.xml;

import com.milevan.bgy.bean.RoadInfo;
import com.milevan.bgy.bean.ServiceListPage;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 路况信息XML解析
 * 
 */
public class RoadInfoXmlHandler extends BaseXmlHandler {

	public ServiceListPage roadInfoList = new ServiceListPage();

	/**
	 * Fields are written to the top entry, so a field element outside any RoadInfoDto makes peek
	 * throw EmptyStackException.
	 */
	private Stack<RoadInfo> roadInfoStack = new Stack<RoadInfo>();

	@Override
	public void characters(char[] ch, int start, int length) {
		super.characters(ch, start, length);
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	/**
	 * RoadName 路名
	 */
	@Override
	public void endElement(String uri, String localName, String qName) {

		// count is checked first and has no guard, so a count anywhere overwrites total;
		// Integer.parseInt throws on empty or non-integer text.
		if (localName.equalsIgnoreCase("count")) {
			roadInfoList.total = Integer.parseInt(text.toString().trim());
		} else if (localName.equalsIgnoreCase("Id")) {
			// Matched only on the whole name Id, so RoadInfoId does not land here and is stored
			// separately below.
			roadInfoStack.peek().id = text.toString().trim();
		} else if (localName.equalsIgnoreCase("AbnormalReason")) {
			roadInfoStack.peek().abnormalReason = text.toString().trim();
		} else if (localName.equalsIgnoreCase("BlockRoad")) {
			roadInfoStack.peek().blockRoad = text.toString()
					.trim();
		} else if (localName.equalsIgnoreCase("BlockTime")) {
			roadInfoStack.peek().blockTime = text.toString().trim();
		} else if (localName.equalsIgnoreCase("CreateTime")) {
			roadInfoStack.peek().createTime = text.toString().trim();
		} else if (localName.equalsIgnoreCase("ExpectrEcoveryTime")) {
			// equalsIgnoreCase compares whole names without regard to case, so ExpectRecoveryTime
			// in any capitalisation matches as well.
			roadInfoStack.peek().expectRecoveryTime = text.toString()
					.trim();
		} else if (localName.equalsIgnoreCase("Number")) {
			// Number must be integer text such as "3"; "3.0" throws NumberFormatException.
			roadInfoStack.peek().number = Integer.parseInt(text
					.toString().trim());
		} else if (localName.equalsIgnoreCase("Province")) {
			roadInfoStack.peek().province = text.toString().trim();
		} else if (localName.equalsIgnoreCase("PublishTime")) {
			roadInfoStack.peek().publishTime = text
					.toString().trim();
		} else if (localName.equalsIgnoreCase("RealityEcoveryTime")) {
			roadInfoStack.peek().realityRecoveryTime = text
					.toString().trim();
		} else if (localName.equalsIgnoreCase("RoadInfoId")) {
			roadInfoStack.peek().roadInfoId = text
					.toString().trim();
		} else if (localName.equalsIgnoreCase("RoadName")) {
			roadInfoStack.peek().roadName = text.toString()
					.trim();
		} else if (localName.equalsIgnoreCase("RoadNumber")) {
			roadInfoStack.peek().roadNumber = text
					.toString().trim();
		} else if (localName.equalsIgnoreCase("TrafficTips")) {
			roadInfoStack.peek().trafficTips = text
					.toString().trim();
		}
		else if (localName.equalsIgnoreCase("RoadInfoDto")) {
			// Only this close adds a record to items, in closing order.
			roadInfoList.items.add(roadInfoStack.pop());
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

		if (localName.equalsIgnoreCase("RoadInfoDto")) {
			RoadInfo roadInfo = new RoadInfo();
			roadInfoStack.push(roadInfo);
		}
		super.startElement(uri, localName, qName, attributes);
	}
}
