/*
 * Sends input that each test builds itself into the data and service layers and checks the fields
 * that come out. A SOAP hotel reply is parsed through ResponseParser into a HotelXmlHandler.
 * Hand-made ksoap2 objects are turned into a CollectDtoList. A pay-order body is wrapped by
 * RequestBuilder and read back with a namespace-aware DOM parser.
 */
package com.milevan.bgy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.milevan.bgy.bean.Hotel;
import com.milevan.bgy.service.RequestBuilder;
import com.milevan.bgy.soap.model.CollectDtoList;
import com.milevan.bgy.xml.HotelXmlHandler;
import com.milevan.bgy.xml.ResponseParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Rules of the data and service layers that the jobs rest on, on input the test makes.
 */
@RunWith(AppTestRunner.class)
public class DataLayerTest {

    @Test
    public void hotelReplyKeepsRoomIdsApartFromTheHotelId() throws Exception {
        // Both the hotel and each room carry an Id element, so the handler must keep the hotel's
        // Id as hotelId and put each room's Id into that room's bookingId.
        String reply = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                + "<GetHotelPagerResponse><GetHotelPagerResult><Count>1</Count><Data><hoteldto>"
                + "<Id>h1</Id><Name>湖景酒店</Name><Rooms>"
                + "<HotelRoomDto><Id>r1</Id><Price>199</Price></HotelRoomDto>"
                + "<HotelRoomDto><Id>r2</Id><Price>299</Price></HotelRoomDto>"
                + "</Rooms></hoteldto></Data></GetHotelPagerResult></GetHotelPagerResponse>"
                + "</s:Body></s:Envelope>";
        HotelXmlHandler handler = new HotelXmlHandler();
        // The parser is given raw UTF-8 bytes, so the Chinese hotel name must survive decoding.
        ResponseParser.parse(handler, reply.getBytes(StandardCharsets.UTF_8));

        // totalCount is taken from the Count element, not from the number of hoteldto entries.
        assertEquals(1, handler.result.totalCount);
        Hotel hotel = handler.result.items.get(0);
        assertEquals("h1", hotel.hotelId);
        assertEquals("湖景酒店", hotel.name);
        assertEquals("r1", hotel.rooms.get(0).bookingId);
        assertEquals("r2", hotel.rooms.get(1).bookingId);
        // The price text is parsed to a float and compared within 0.001.
        assertEquals(299f, hotel.rooms.get(1).price, 0.001);
    }

    @Test
    public void favouritesFromAnEmptyReplyAreAnEmptyList() {
        // Both a result with no properties and a null result must give an empty list, not an
        // exception.
        assertTrue(new CollectDtoList(new SoapObject("", "GetAllCollectsForAppResult")).isEmpty());
        assertTrue(new CollectDtoList(null).isEmpty());

        // This builds the nested shape the list reads: the result holds collectdto records, and
        // each record holds a GoodsDto whose Name fills goodsDto.name.
        SoapObject goods = new SoapObject("", "GoodsDto");
        goods.addProperty("Name", new SoapPrimitive("有机大米"));
        SoapObject record = new SoapObject("", "collectdto");
        record.addProperty("GoodsDto", goods);
        SoapObject result = new SoapObject("", "GetAllCollectsForAppResult");
        result.addProperty("collectdto", record);
        result.addProperty("Count", new SoapPrimitive("1"));
        CollectDtoList list = new CollectDtoList(result);
        // The result holds two properties, but the list size is 1, so Count is not read as a
        // record.
        assertEquals(1, list.size());
        assertEquals("有机大米", list.get(0).goodsDto.name);
    }

    @Test
    public void payOrderListEnvelopeDeclaresThePrefixOfItsIds() throws Exception {
        // The body uses the m0 prefix without declaring it, so the builder's envelope must bind m0
        // itself.
        String envelope = RequestBuilder.buildPayOrderListEnvelope("<PayOrderList><orderIdList>"
                + "<m0:guid>o-1</m0:guid><m0:guid>o-2</m0:guid></orderIdList>"
                + "<payPwd>888888</payPwd></PayOrderList>");
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Namespace awareness is needed so that getNamespaceURI and getElementsByTagNameNS report
        // namespaces, and so that an unbound prefix is a parse error.
        factory.setNamespaceAware(true);
        Document doc = factory.newDocumentBuilder()
                .parse(new ByteArrayInputStream(envelope.getBytes(StandardCharsets.UTF_8)));

        assertEquals("http://schemas.xmlsoap.org/soap/envelope/",
                doc.getDocumentElement().getNamespaceURI());
        // Finding both guid elements under the serialization Arrays namespace shows that m0 is
        // bound to that namespace.
        NodeList ids = doc.getElementsByTagNameNS(
                "http://schemas.microsoft.com/2003/10/Serialization/Arrays", "guid");
        assertEquals(2, ids.getLength());
        // Elements are returned in document order, so item(1) is the second id, o-2.
        assertEquals("o-2", ids.item(1).getTextContent());
    }
}
