/*
 * Builds a ServiceCatalog of orders from a SAX stream: each OrderDto becomes a child catalog on a
 * stack, each OrderItemDto appends an OrderLine to it, a Goods element gives the newest line a
 * ServiceProduct, and each DocumentDto adds a ProductImage to that product. Flags set in
 * startElement and cleared on the matching close tell endElement which level a closing element
 * belongs to. endElement runs three independent if-chains (order, line, goods and images), so one
 * closing element can update more than one object.
 */
package com.milevan.bgy.xml;

import com.milevan.bgy.bean.OrderLine;
import com.milevan.bgy.bean.ServiceCatalog;
import com.milevan.bgy.bean.ServiceProduct;
import com.milevan.bgy.bean.ProductImage;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class OrderXmlHandler extends BaseXmlHandler {

	/**
	 * Parse result: children receives one catalog per closed OrderDto, in closing order.
	 */
	public ServiceCatalog orderList = new ServiceCatalog();
	/**
	 * Open orders; every line and goods write goes to the newest line of the top order, so item
	 * data outside an OrderDto makes peek throw EmptyStackException.
	 */
	private Stack<ServiceCatalog> orderStack = new Stack<ServiceCatalog>();

	/**
	 * Each flag is set when its element opens and cleared only when an element of the same name
	 * closes.
	 */
	private boolean inOrderDto = false;
	private boolean inOrderItemDto = false;
	private boolean inGoods = false;
	private boolean inDocument = false;
	private boolean inImages = false;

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

		if (inOrderDto && localName.equalsIgnoreCase("GoodsList")) {
			orderStack.peek().description = text.toString().trim();
		} else if (inOrderDto && localName.equalsIgnoreCase("id")) {
			ServiceCatalog serviceCatalog = orderStack.peek();
			// Keeps the first id closed while the order is open: if an OrderItemDto's id closes
			// before the order's own Id, catalogId takes the item's value, and the line chain
			// below also stores it as lineId.
			if (serviceCatalog.catalogId == null){
				serviceCatalog.catalogId = text.toString().trim();
			}
		} else if (inOrderDto && localName.equalsIgnoreCase("Number")) {
			orderStack.peek().catalogName = text.toString().trim();
		} else if (inOrderDto && !inOrderItemDto && localName.equalsIgnoreCase("Status")) {
			orderStack.peek().iconUrl = text.toString().trim();
		} else if (inOrderDto && localName.equalsIgnoreCase("SubTotal")) {
			orderStack.peek().score = Float.parseFloat(text.toString().trim());
		} else if (inOrderDto && localName.equalsIgnoreCase("OrderStatus")) {
			orderStack.peek().sales = Integer.parseInt(text.toString().trim());
		} else if (inOrderDto && !inOrderItemDto && localName.equalsIgnoreCase("CreateTime")) {
			orderStack.peek().code = text.toString().trim();
		} else if (inOrderDto && localName.equalsIgnoreCase("isPay")) {
			// Boolean.parseBoolean gives true only for "true" in any case; "1" or empty text gives
			// false.
			orderStack.peek().enabled = Boolean.parseBoolean(text.toString()
					.trim());
		} else if (inOrderDto && localName.equalsIgnoreCase("OrderDto")) {
			inOrderDto = false;
			orderList.children.add(orderStack.pop());
		}

		if(inOrderItemDto && !inGoods && localName.equalsIgnoreCase("Count")){
			orderStack.peek().products.get(orderStack.peek().products.size()-1).quantity = Integer.parseInt(text.toString().trim());
		}else if(inOrderItemDto && !inGoods && localName.equalsIgnoreCase("id")){
			orderStack.peek().products.get(orderStack.peek().products.size()-1).lineId = text.toString().trim();
		}else if(inOrderItemDto && !inGoods && localName.equalsIgnoreCase("Price")){
			orderStack.peek().products.get(orderStack.peek().products.size()-1).price = Float.parseFloat(text.toString().trim());
		}else if(inOrderItemDto && localName.equalsIgnoreCase("Sum")){
			orderStack.peek().products.get(orderStack.peek().products.size()-1).discount = Float.parseFloat(text.toString().trim());
		}else if(inOrderItemDto && localName.equalsIgnoreCase("Status")){
			OrderLine line = orderStack.peek().products.get(orderStack.peek().products.size()-1);
			// A Status that is not an integer is dropped and the line keeps its earlier status; no
			// exception escapes.
			try{
			line.status = Integer.parseInt(text.toString().trim());
			}catch(Exception ex){				
			}
		}else if(inOrderItemDto && localName.equalsIgnoreCase("OrderId")){
			orderStack.peek().products.get(orderStack.peek().products.size()-1).color = text.toString().trim();
		}else if(inOrderItemDto && localName.equalsIgnoreCase("StatusString")){
			orderStack.peek().products.get(orderStack.peek().products.size()-1).unit = text.toString().trim();
		}else if(inOrderItemDto && localName.equalsIgnoreCase("OrderItemDto")){
			inOrderItemDto = false;
		}
		
		// While an OrderItemDto is still open, a Count or Price closing in Goods leaves the line's
		// quantity and price untouched in the chain above.
		if(inGoods && localName.equalsIgnoreCase("count")){
			OrderLine l = orderStack.peek().products.get(orderStack.peek().products.size()-1);
			// The guard skips lines whose OrderItemDto has no Goods yet; it does not cover an
			// order with no lines, where get(-1) throws IndexOutOfBoundsException.
			if(l != null && l.product != null){
				// Parsed as a float and truncated toward zero, so "3.0" gives 3 and "2.9" gives 2.
				l.product.quantity = (int)Float.parseFloat(text.toString().trim());
			}
		}else if(inGoods && localName.equalsIgnoreCase("code")){
			OrderLine l = orderStack.peek().products.get(orderStack.peek().products.size()-1);
			if(l != null && l.product != null){
				l.product.unit = text.toString().trim();
			}
		}else if(inGoods && localName.equalsIgnoreCase("costprice")){
			OrderLine l = orderStack.peek().products.get(orderStack.peek().products.size()-1);
			if(l != null && l.product != null){
				l.product.marketPrice = Float.parseFloat(text.toString().trim());
			}
		}else if(inGoods && localName.equalsIgnoreCase("descriptions")){
			OrderLine l = orderStack.peek().products.get(orderStack.peek().products.size()-1);
			if(l != null && l.product != null){
				l.product.remark = text.toString().trim();
			}
		}else if(inGoods && localName.equalsIgnoreCase("friendlyname")){
			OrderLine l = orderStack.peek().products.get(orderStack.peek().products.size()-1);
			if(l != null && l.product != null){
				l.product.imageUrl = text.toString().trim();
			}
		}else if(inGoods && localName.equalsIgnoreCase("goodstypeid")){
			OrderLine l = orderStack.peek().products.get(orderStack.peek().products.size()-1);
			if(l != null && l.product != null){
				l.product.brand = text.toString().trim();
			}
		}else if(inGoods && localName.equalsIgnoreCase("jifen")){
			OrderLine l = orderStack.peek().products.get(orderStack.peek().products.size()-1);
			if(l != null && l.product != null){
				l.product.stock = Integer.parseInt(text.toString().trim());
			}
		}else if(inGoods && localName.equalsIgnoreCase("name")){
			OrderLine l = orderStack.peek().products.get(orderStack.peek().products.size()-1);
			if(l != null && l.product != null){
				l.product.productName = text.toString().trim();
			}
		}else if(inGoods && localName.equalsIgnoreCase("price")){
			OrderLine l = orderStack.peek().products.get(orderStack.peek().products.size()-1);
			if(l != null && l.product != null){
				l.product.price = Float.parseFloat(text.toString().trim());
			}
		}else if(inGoods && localName.equalsIgnoreCase("prickle")){
			OrderLine l = orderStack.peek().products.get(orderStack.peek().products.size()-1);
			if(l != null && l.product != null){
				l.product.specification = text.toString().trim();
			}
		}else if(inImages && localName.equalsIgnoreCase("filename")){
			OrderLine l = orderStack.peek().products.get(orderStack.peek().products.size()-1);
			if(l != null && l.product != null){
				// Fills the image added by the latest DocumentDto; with an empty images list,
				// get(-1) throws.
				l.product.images.get(l.product.images.size()-1).optionId = text.toString().trim();
			}
		}else if(inImages && localName.equalsIgnoreCase("url")){
			OrderLine l = orderStack.peek().products.get(orderStack.peek().products.size()-1);
			if(l != null && l.product != null){
				// The regex matches one backslash at a time, so img\a\b.jpg is stored as
				// img/a/b.jpg.
				l.product.images.get(l.product.images.size()-1).optionName = text.toString().trim().replaceAll("\\\\", "/");
			}
		}else if(inGoods && localName.equalsIgnoreCase("Goods")){
			inGoods = false;
		}else if(inImages && localName.equalsIgnoreCase("Images")){
			inImages = false;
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
		
		if(localName.equalsIgnoreCase("OrderDto")){
			inOrderDto = true;
			ServiceCatalog orderDto = new ServiceCatalog();
			orderStack.push(orderDto);
		}else if(localName.equalsIgnoreCase("OrderItemDto")){
			inOrderItemDto = true;
			OrderLine l = new OrderLine();
			orderStack.peek().products.add(l);
		}else if(localName.equalsIgnoreCase("Goods")){
			inGoods = true;
			ServiceProduct product = new ServiceProduct();
			// Attaches the product to the newest line, replacing any product an earlier Goods in
			// the same item set; a Goods before any OrderItemDto makes get(-1) throw.
			orderStack.peek().products.get(orderStack.peek().products.size()-1).product = product;
		}else if(localName.equalsIgnoreCase("Images")){
			// Only a flag; images are created per DocumentDto, not per Images element.
			inImages = true;
		}else if(localName.equalsIgnoreCase("DocumentDto")){
			OrderLine l = orderStack.peek().products.get(orderStack.peek().products.size()-1);
			// Adds an image whether or not Images is open; with no product on the newest line
			// nothing is added, and the guards in endElement then skip its filename and url.
			if(l != null && l.product != null){
				ProductImage image = new ProductImage();
				l.product.images.add(image);
			}
		}

		super.startElement(uri, localName, qName, attributes);
	}
}
