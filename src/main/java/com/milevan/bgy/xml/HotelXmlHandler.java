/*
 * Parses a paged hotel reply into result: count sets totalCount, and each hoteldto becomes a Hotel
 * on a stack. DocumentDto and HotelRoomDto children append an image or a room to the hotel on top.
 * The hotel moves into result.items when its element closes. Because the if-chain stops at the
 * first match, its order and the two in-block flags decide where an Id and other shared names go.
 */
package com.milevan.bgy.xml;

import java.util.Stack;

import com.milevan.bgy.bean.Hotel;
import com.milevan.bgy.bean.PagedResult;
import com.milevan.bgy.bean.ProductImage;
import com.milevan.bgy.bean.ServiceBooking;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class HotelXmlHandler extends BaseXmlHandler {

    public PagedResult result = new PagedResult();
    /**
     * Fields always go to the innermost open hoteldto; any hotel field outside one makes peek
     * throw EmptyStackException.
     */
    private Stack<Hotel> hotelStack = new Stack<Hotel>();
    // true between a HotelRoomDto's tags: its Id is the room's, not the hotel's
    private boolean inRoom;
    // true between a DocumentDto's tags: its Id is the picture's, not the hotel's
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
        // Matched wherever it occurs; "25" sets totalCount to 25.
        if (localName.equalsIgnoreCase("count")) {
            result.totalCount = Integer.parseInt(buffer.toString().trim());
        } else if (localName.equalsIgnoreCase("AddressStreet")) {
            hotelStack.peek().addressStreet = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("AddressTel")) {
            hotelStack.peek().addressTel = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("AddressZipcode")) {
            hotelStack.peek().addressZipcode = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("AirdromeDistance")) {
            hotelStack.peek().airdromeDistance = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("AirdromeMethod")) {
            hotelStack.peek().airdromeMethod = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("AirdromeName")) {
            hotelStack.peek().airdromeName = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("Around")) {
            hotelStack.peek().around = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("AroundInfo")) {
            hotelStack.peek().aroundInfo = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("BasePrice")) {
            // "199.00" parses to 199.0f. Empty text throws NumberFormatException, which
            // ResponseParser passes on, failing the call.
            hotelStack.peek().basePrice = Float.parseFloat(buffer.toString().trim());
        } else if (localName.equalsIgnoreCase("CityId")) {
            hotelStack.peek().cityId = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("CityName")) {
            hotelStack.peek().cityName = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("DowntownDistance")) {
            hotelStack.peek().downtownDistance = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("DowntownMethod")) {
            hotelStack.peek().downtownMethod = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("DowntownName")) {
            hotelStack.peek().downtownName = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("Facilities")) {
            hotelStack.peek().facilities = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("GuestRooms")) {
            hotelStack.peek().guestRooms = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("HotelDetail")) {
            hotelStack.peek().hotelDetail = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("Id") && !inRoom) {
            if (!inDocument) {
                hotelStack.peek().hotelId = buffer.toString().trim();
            }
        } else if (localName.equalsIgnoreCase("Image")) {
            hotelStack.peek().image = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("FileName")) {
            // FileName and Url write to the image added last; without an earlier DocumentDto in
            // this hotel, get(-1) throws IndexOutOfBoundsException.
            Hotel hotel = hotelStack.peek();
            hotel.images.get(hotel.images.size() - 1).optionId
                    = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("Url")) {
            Hotel hotel = hotelStack.peek();
            hotel.images.get(hotel.images.size() - 1).optionName
                    = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("Level")) {
            // This and the other hotel-level tests ignore nesting, so the element sets the hotel's
            // field wherever it appears inside the hoteldto.
            hotelStack.peek().level = Integer.parseInt(buffer.toString().trim());
        } else if (localName.equalsIgnoreCase("LevelStr")) {
            hotelStack.peek().levelStr = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("Name")) {
            hotelStack.peek().name = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("ProviderId")) {
            hotelStack.peek().providerId = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("ProviderName")) {
            hotelStack.peek().providerName = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("PushImageFlag")) {
            hotelStack.peek().pushImageFlag = Boolean.parseBoolean(buffer.toString().trim());
        } else if (localName.equalsIgnoreCase("RailwayStationDistance")) {
            hotelStack.peek().railwayStationDistance = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("RailwayStationMethod")) {
            hotelStack.peek().railwayStationMethod = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("RailwayStationName")) {
            hotelStack.peek().railwayStationName = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("BedType")) {
            Hotel hotel = hotelStack.peek();
            hotel.rooms.get(hotel.rooms.size() - 1).contact
                    = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("BedWidth")) {
            Hotel hotel = hotelStack.peek();
            hotel.rooms.get(hotel.rooms.size() - 1).remark
                    = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("FloorSummary")) {
            Hotel hotel = hotelStack.peek();
            hotel.rooms.get(hotel.rooms.size() - 1).phone
                    = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("HasNetwork")) {
            Hotel hotel = hotelStack.peek();
            // Only "true", ignoring case, gives true; any other text gives false.
            hotel.rooms.get(hotel.rooms.size() - 1).paid
                    = Boolean.parseBoolean(buffer.toString().trim());
        } else if (localName.equalsIgnoreCase("HotelId")) {
            Hotel hotel = hotelStack.peek();
            hotel.rooms.get(hotel.rooms.size() - 1).title
                    = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("HotelName")) {
            Hotel hotel = hotelStack.peek();
            hotel.rooms.get(hotel.rooms.size() - 1).startDate
                    = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("Id")) {
            Hotel hotel = hotelStack.peek();
            hotel.rooms.get(hotel.rooms.size() - 1).bookingId
                    = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("IsProviderBreakfast")) {
            Hotel hotel = hotelStack.peek();
            hotel.rooms.get(hotel.rooms.size() - 1).cancelable
                    = Boolean.parseBoolean(buffer.toString().trim());
        } else if (localName.equalsIgnoreCase("Price")) {
            Hotel hotel = hotelStack.peek();
            hotel.rooms.get(hotel.rooms.size() - 1).price
                    = Float.parseFloat(buffer.toString().trim());
        } else if (localName.equalsIgnoreCase("RoomPhoto")) {
            Hotel hotel = hotelStack.peek();
            hotel.rooms.get(hotel.rooms.size() - 1).createdTime
                    = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("Type")) {
            // Type is parsed as an int into the room's status; TypeStr is a separate element
            // handled by the next branch.
            Hotel hotel = hotelStack.peek();
            hotel.rooms.get(hotel.rooms.size() - 1).status
                    = Integer.parseInt(buffer.toString().trim());
        } else if (localName.equalsIgnoreCase("TypeStr")) {
            Hotel hotel = hotelStack.peek();
            hotel.rooms.get(hotel.rooms.size() - 1).address
                    = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("ServiceItem")) {
            hotelStack.peek().serviceItem = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("bgPushImage")) {
            hotelStack.peek().bgPushImage = buffer.toString().trim();
        } else if (localName.equalsIgnoreCase("HotelRoomDto")) {
            inRoom = false;
        } else if (localName.equalsIgnoreCase("DocumentDto")) {
            inDocument = false;
        } else if (localName.equalsIgnoreCase("hoteldto")) {
            // Once popped, later hotel fields go to an enclosing hotel, or throw when none is
            // open.
            result.items.add(hotelStack.pop());
        }
        super.endElement(uri, localName, qName);
    }

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (localName.equalsIgnoreCase("hoteldto")) {
            Hotel hotel = new Hotel();
            hotelStack.push(hotel);
        } else if (localName.equalsIgnoreCase("DocumentDto")) {
            ProductImage image = new ProductImage();
            hotelStack.peek().images.add(image);
            // Set only after the image is added, so the picture's own FileName, Url and Id
            // elements that follow are handled as image data.
            inDocument = true;
        } else if (localName.equalsIgnoreCase("HotelRoomDto")) {
            ServiceBooking room = new ServiceBooking();
            hotelStack.peek().rooms.add(room);
            inRoom = true;
        }
        super.startElement(uri, localName, qName, attributes);
    }

}
