/*
 * SAX handler that fills a ServiceCategory with one CommunityVideo per videodto element, in
 * document order, plus a total from the count element. startElement pushes a new video on
 * videoStack when a videodto opens. endElement copies the trimmed text of each recognised child
 * into the top video and, when the videodto closes, pops it into videoList.services.
 */
package com.milevan.bgy.xml;

import com.milevan.bgy.bean.CommunityVideo;
import com.milevan.bgy.bean.ServiceCategory;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class VideoListHandler extends BaseXmlHandler {
    /**
     * The result: categoryId holds the parsed count and services the videos.
     */
    public ServiceCategory videoList = new ServiceCategory();
    private Stack<CommunityVideo> videoStack = new Stack<CommunityVideo>();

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

        // Tags match ignoring case and by name alone, without checking that they sit inside a
        // videodto. A field tag outside one makes peek throw EmptyStackException, and a
        // non-numeric count makes parseInt throw NumberFormatException.
        if (localName.equalsIgnoreCase("count")) {
            // Integer count
            videoList.categoryId = Integer.parseInt(text.toString().trim());
        } else if (localName.equalsIgnoreCase("Id")) {
            videoStack.peek().id = text.toString().trim();
        } else if (localName.equalsIgnoreCase("Category")) {
            videoStack.peek().category = text.toString().trim();
        } else if (localName.equalsIgnoreCase("IP")) {
            videoStack.peek().ip = text.toString().trim();
        } else if (localName.equalsIgnoreCase("Image")) {
            videoStack.peek().image = text.toString().trim();
        } else if (localName.equalsIgnoreCase("IsOnline")) {
            // Only "true", in any case, gives true; other text, including empty, gives false.
            // IsPublicAccess and PortNumber below stay strings and are not parsed.
            videoStack.peek().online = Boolean.parseBoolean(text.toString()
                    .trim());
        } else if (localName.equalsIgnoreCase("IsPublicAccess")) {
            videoStack.peek().publicAccess = text.toString().trim();
        } else if (localName.equalsIgnoreCase("Location")) {
            videoStack.peek().location = text.toString().trim();
        } else if (localName.equalsIgnoreCase("LogName")) {
            videoStack.peek().logName = text.toString().trim();
        } else if (localName.equalsIgnoreCase("Mp4Uri")) {
            videoStack.peek().mp4Uri = text.toString().trim();
        } else if (localName.equalsIgnoreCase("Name")) {
            videoStack.peek().name = text.toString().trim();
        } else if (localName.equalsIgnoreCase("OggUri")) {
            videoStack.peek().oggUri = text.toString().trim();
        } else if (localName.equalsIgnoreCase("Password")) {
            videoStack.peek().password = text.toString().trim();
        } else if (localName.equalsIgnoreCase("PortNumber")) {
            videoStack.peek().portNumber = text.toString().trim();
        } else if (localName.equalsIgnoreCase("Type")) {
            videoStack.peek().type = text.toString().trim();
        } else if (localName.equalsIgnoreCase("VideoAddress")) {
            videoStack.peek().videoAddress = text.toString().trim();
        } else if (localName.equalsIgnoreCase("PlayUrl")) {
            videoStack.peek().playUrl = text.toString().trim();
        } else if (localName.equalsIgnoreCase("videodto")) {
            // Popping here pairs each closing videodto with the video its opening tag pushed,
            // leaving the stack empty between videos.
            videoList.services.add(videoStack.pop());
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
        if (localName.equalsIgnoreCase("videodto")) {
            CommunityVideo video = new CommunityVideo();
            videoStack.push(video);
        }
        super.startElement(uri, localName, name, attributes);
    }
}
