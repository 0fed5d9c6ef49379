/*
 * Reads a goods listing into goodsType. Each goodsdto becomes a ServiceProduct on a stack, filled
 * from its child elements and moved into goodsType.items when it closes. Three flags mark whether
 * parsing is inside a product, its GoodsTypeDto or its Images block, and they decide which object
 * an Id or Name fills. The first matching test in endElement wins, so branch order matters.
 */
package com.milevan.bgy.xml;

import java.util.Stack;

import com.milevan.bgy.bean.ProductImage;
import com.milevan.bgy.bean.ServiceNode;
import com.milevan.bgy.bean.ServiceProduct;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class GoodsXmlHandler extends BaseXmlHandler {

    public ServiceNode goodsType = new ServiceNode();

    private Stack<ServiceProduct> productStack = new Stack<ServiceProduct>();
    /**
     * Set at a GoodsTypeDto start; while true, Id, Name, Level, IsFather, FatherId and FatherName
     * fill the product's node instead of the product itself.
     */
    private boolean inGoodsType = false;
    private boolean inImages = false;
    private boolean inGoods = false;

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
        // Element names differ from the bean field names; this chain is the only record of which
        // element fills which field.
        if (inGoodsType && localName.equalsIgnoreCase("FatherId")) {
            productStack.peek().node.iconUrl = buffer.toString().trim();
        } else if (inGoodsType && localName.equalsIgnoreCase("FatherName")) {
            productStack.peek().node.description = buffer.toString().trim();
        } else if (inGoodsType && localName.equalsIgnoreCase("Id")) {
            productStack.peek().node.nodeId = buffer.toString().trim();
        } else if (!inGoods && localName.equalsIgnoreCase("Id")
                && goodsType.items.size() > 0) {
            goodsType.items.get(goodsType.items.size() - 1).category = buffer.toString().trim();
        } else if (inGoodsType && localName.equalsIgnoreCase("IsFather")) {
            // parseBoolean gives true only for "true" in any letter case; any other text, empty
            // included, gives false.
            productStack.peek().node.expanded = Boolean.parseBoolean(buffer.toString().trim());
        } else if (inGoodsType && localName.equalsIgnoreCase("Level")) {
            productStack.peek().node.level = Integer.parseInt(buffer.toString().trim());
        } else if (inGoodsType && localName.equalsIgnoreCase("Name")) {
            productStack.peek().node.nodeName = buffer.toString().trim();
        } else if (inGoodsType && localName.equalsIgnoreCase("GoodsTypeDto")) {
            inGoodsType = false;
        } else if (inImages && localName.equalsIgnoreCase("Images")) {
            inImages = false;
        } else if (localName.equalsIgnoreCase("count")) {
            // count applies to the whole result. Empty or non-numeric text makes parseInt throw,
            // which ResponseParser passes on, failing the call.
            goodsType.sortOrder = Integer.parseInt(buffer.toString().trim());
        } else if (localName.equalsIgnoreCase("code")) {
            productStack.peek().unit = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("costprice")) {
            productStack.peek().marketPrice = Float.parseFloat(buffer.toString().trim());
        } else if (localName.equalsIgnoreCase("descriptions")) {
            productStack.peek().remark = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("friendlyname")) {
            productStack.peek().imageUrl = buffer.toString().trim();
        } else if (!inImages && !inGoodsType && inGoods && localName.equalsIgnoreCase("id")) {
            productStack.peek().productId = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("goodstypeid")) {
            productStack.peek().brand = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("jifen")) {
            productStack.peek().stock = Integer.parseInt(buffer.toString().trim());
        } else if (localName.equalsIgnoreCase("name")) {
            productStack.peek().productName = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("price")) {
            productStack.peek().price = Float.parseFloat(buffer.toString().trim());
        } else if (localName.equalsIgnoreCase("prickle")) {
            productStack.peek().specification = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("filename")) {
            // Needs a DocumentDto started earlier in this product; with no image yet, get(-1)
            // throws IndexOutOfBoundsException.
            ServiceProduct product = productStack.peek();
            product.images.get(product.images.size() - 1).optionId
                    = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("url")) {
            ServiceProduct product = productStack.peek();
            // The regex "\\\\" matches one backslash, so "a\b.jpg" becomes "a/b.jpg".
            product.images.get(product.images.size() - 1).optionName
                    = buffer.toString().trim().replaceAll("\\\\", "/");
        } else if (localName.equalsIgnoreCase("goodsdto")) {
            inGoods = false;
            goodsType.items.add(productStack.pop());
        }
        super.endElement(uri, localName, qName);
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // DocumentDto and GoodsTypeDto attach to the product on top of the stack, so outside a
        // goodsdto their peek throws EmptyStackException.
        if (localName.equalsIgnoreCase("goodsdto")) {
            inGoods = true;
            ServiceProduct product = new ServiceProduct();
            productStack.push(product);
        } else if (localName.equalsIgnoreCase("DocumentDto")) {
            ProductImage image = new ProductImage();
            productStack.peek().images.add(image);
        } else if (localName.equalsIgnoreCase("GoodsTypeDto")) {
            productStack.peek().node = new ServiceNode();
            inGoodsType = true;
        } else if (localName.equalsIgnoreCase("Images")) {
            inImages = true;
        }
        super.startElement(uri, localName, qName, attributes);
    }

}
