/*
 * SAX handler that builds one ServiceComment, orderInfo, from a service order list. Each
 * ServiceOrderDto becomes a ServiceComment in orderInfo.replies, and each ServiceOrderItemDto
 * becomes a ReviewAttachment on it. Each OwnerServiceDto becomes a CartItem set as that
 * attachment's service, and each DocumentDto becomes a ProductImage in the service's documents.
 * startElement creates the objects and raises the inOrder, inOrderItem, inOwnerService and
 * inImages flags. endElement writes trimmed text into the newest object at each level and lowers
 * the flags, so the flags decide which object a closing tag fills.
 */
package com.milevan.bgy.xml;

import com.milevan.bgy.bean.CartItem;
import com.milevan.bgy.bean.ProductImage;
import com.milevan.bgy.bean.ReviewAttachment;
import com.milevan.bgy.bean.ServiceComment;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Parses the service order list response XML.
 */
public class ServiceOrderHandler extends BaseXmlHandler {
    /**
     * The result; only likeCount and replies are filled here.
     */
    public ServiceComment orderInfo = new ServiceComment();
    private Stack<ServiceComment> orderStack = new Stack<ServiceComment>();
    /**
     * Nesting flags, raised in startElement and lowered by the matching closing tag in endElement.
     */
    private boolean inOrder = false;
    private boolean inOrderItem = false;
    private boolean inOwnerService = false;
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
    public void endElement(String uri, String localName, String name) {
        // A count outside any order is the list total; inside an order it matches no branch and is
        // ignored. Non-numeric text makes parseInt throw NumberFormatException.
        if (!inOrder && localName.equalsIgnoreCase("count")) {
            orderInfo.likeCount = Integer.parseInt(text.toString().trim());
        } else {
            // Names match ignoring case, and this chain runs apart from the item and service
            // chains below, so one closing tag can set fields at several levels. For example, a
            // Price or SubTotal inside an item also overwrites the order's rating or score.
            if (inOrder && localName.equalsIgnoreCase("price")) {
                orderStack.peek().rating = Float.parseFloat(text.toString()
                        .trim());
            } else if (inOrder && localName.equalsIgnoreCase("id")) {
                ServiceComment order = orderStack.peek();
                // Only the first id inside an order is kept, so later ids of nested items and
                // services do not replace it.
                if (order.commentId == null)
                    order.commentId = text.toString().trim();
            } else if (inOrder && localName.equalsIgnoreCase("Number")) {
                orderStack.peek().createdTime = text.toString().trim();
            } else if (inOrder && localName.equalsIgnoreCase("Status")) {
                orderStack.peek().content = text.toString().trim();
            } else if (inOrder && localName.equalsIgnoreCase("SubTotal")) {
                orderStack.peek().score = Float.parseFloat(text.toString()
                        .trim());
            } else if (inOrder && localName.equalsIgnoreCase("unit")) {
                orderStack.peek().reply = text.toString().trim();
            } else if (inOrder && localName.equalsIgnoreCase("CreateTime")) {
                orderStack.peek().author = text.toString().trim();
            } else if (inOrder && localName.equalsIgnoreCase("CreateTimeStr")) {
                orderStack.peek().avatar = text.toString().trim();
            } else if (inOrder && localName.equalsIgnoreCase("isPay")) {
                // Only "true", in any case, gives true; other text, including empty, gives false.
                orderStack.peek().anonymous = Boolean.parseBoolean(text
                        .toString().trim());
            } else if (inOrder && localName.equalsIgnoreCase("ServiceOrderDto")) {
                // Closing the order lowers inOrder and moves the finished order from the stack
                // into orderInfo.replies.
                inOrder = false;
                orderInfo.replies.add(orderStack.pop());
            }
        }
        // Item fields go to the current order's last attachment, the one startElement added for
        // this item; an item's id also becomes that attachment's url.
        if (inOrderItem && localName.equalsIgnoreCase("Description")) {
            orderStack.peek().attachments
                    .get(orderStack.peek().attachments.size() - 1).thumbnailUrl = text
                    .toString().trim();
        } else if (inOrderItem && localName.equalsIgnoreCase("id")) {
            orderStack.peek().attachments
                    .get(orderStack.peek().attachments.size() - 1).url = text
                    .toString().trim();
        } else if (inOrderItem && localName.equalsIgnoreCase("Price")) {
            orderStack.peek().attachments
                    .get(orderStack.peek().attachments.size() - 1).width = Float
                    .parseFloat(text.toString().trim());
        } else if (inOrderItem && localName.equalsIgnoreCase("SubTotal")) {
            orderStack.peek().attachments
                    .get(orderStack.peek().attachments.size() - 1).height = Float
                    .parseFloat(text.toString().trim());
        } else if (inOrderItem
                && localName.equalsIgnoreCase("ServiceOrderItemDto")) {
            inOrderItem = false;
        }
        // inOwnerService is raised only after startElement sets the CartItem, so these branches
        // find the service set.
        if (inOwnerService && localName.equalsIgnoreCase("Id")) {
            orderStack.peek().attachments
                    .get(orderStack.peek().attachments.size() - 1).service.id = text
                    .toString().trim();
        } else if (inOwnerService
                && localName.equalsIgnoreCase("ChargeStandard")) {
            orderStack.peek().attachments
                    .get(orderStack.peek().attachments.size() - 1).service.chargeStandard = Integer
                    .parseInt(text.toString().trim());
        } else if (inOwnerService && localName.equalsIgnoreCase("Name")) {
            orderStack.peek().attachments
                    .get(orderStack.peek().attachments.size() - 1).service.name = text
                    .toString().trim();
        } else if (inOwnerService
                && localName.equalsIgnoreCase("PushImageFlag")) {
            orderStack.peek().attachments
                    .get(orderStack.peek().attachments.size() - 1).service.pushImageFlag = Boolean
                    .parseBoolean(text.toString().trim());
        } else if (inOwnerService
                && localName.equalsIgnoreCase("ServiceChildType")) {
            orderStack.peek().attachments
                    .get(orderStack.peek().attachments.size() - 1).service.serviceChildType = text
                    .toString().trim();
        } else if (inOwnerService
                && localName.equalsIgnoreCase("ServiceLocation")) {
            orderStack.peek().attachments
                    .get(orderStack.peek().attachments.size() - 1).service.serviceLocation = text
                    .toString().trim();
        } else if (inOwnerService
                && localName.equalsIgnoreCase("ServiceTime")) {
            orderStack.peek().attachments
                    .get(orderStack.peek().attachments.size() - 1).service.serviceTime = text
                    .toString().trim();
        } else if (inOwnerService
                && localName.equalsIgnoreCase("ServiceType")) {
            orderStack.peek().attachments
                    .get(orderStack.peek().attachments.size() - 1).service.serviceType = text
                    .toString().trim();
        } else if (inOwnerService && localName.equalsIgnoreCase("bgImage")) {
            // Backslashes become forward slashes, so a\img\b.jpg is stored as a/img/b.jpg.
            orderStack.peek().attachments
                    .get(orderStack.peek().attachments.size() - 1).service.bgImage = text
                    .toString().trim().replaceAll("\\\\", "/");
        } else if (inOrderItem && inImages
                && localName.equalsIgnoreCase("FileName")) {
            // Image fields go to the service's newest ProductImage, the one added when its
            // DocumentDto opened.
            CartItem cartItem = orderStack.peek().attachments
                    .get(orderStack.peek().attachments.size() - 1).service;
            cartItem.documents.get(cartItem.documents.size() - 1).optionId = text
                    .toString().trim();
        } else if (inOrderItem && inImages
                && localName.equalsIgnoreCase("Url")) {
            CartItem cartItem = orderStack.peek().attachments
                    .get(orderStack.peek().attachments.size() - 1).service;
            cartItem.documents.get(cartItem.documents.size() - 1).optionName = text
                    .toString().trim().replaceAll("\\\\", "/");
        } else if (inOwnerService
                && localName.equalsIgnoreCase("Description")) {
            orderStack.peek().attachments
                    .get(orderStack.peek().attachments.size() - 1).service.description = text
                    .toString().trim();
        } else if (inOwnerService
                && localName.equalsIgnoreCase("OwnerServiceDto")) {
            inOwnerService = false;
        } else if (localName.equalsIgnoreCase("Images")) {
            // inImages is cleared by any closing Images tag, not only one inside an item.
            inImages = false;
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
        // Only orders are pushed; items and services are attached to the top order's last
        // attachment instead.
        if (localName.equalsIgnoreCase("ServiceOrderDto")) {
            inOrder = true;
            ServiceComment order = new ServiceComment();
            orderStack.push(order);
        } else if (localName.equalsIgnoreCase("ServiceOrderItemDto")) {
            inOrderItem = true;
            ReviewAttachment orderItem = new ReviewAttachment();
            orderStack.peek().attachments.add(orderItem);
        } else if (localName.equalsIgnoreCase("OwnerServiceDto")) {
            inOwnerService = true;
            CartItem cartItem = new CartItem();
            orderStack.peek().attachments
                    .get(orderStack.peek().attachments.size() - 1).service = cartItem;
        } else if (localName.equalsIgnoreCase("Images")) {
            inImages = true;
        } else if (inOrderItem && localName.equalsIgnoreCase("DocumentDto")) {
            ReviewAttachment orderItem = orderStack.peek().attachments
                    .get(orderStack.peek().attachments.size() - 1);
            ProductImage productImage = new ProductImage();
            orderItem.service.documents.add(productImage);
        }
        super.startElement(uri, localName, name, attributes);
    }
}
