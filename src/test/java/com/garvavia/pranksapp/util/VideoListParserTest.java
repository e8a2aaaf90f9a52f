/*
 * Feeds VideoListParser.getVideoList small single-quoted JSON pages built from one item template,
 * then checks the token and the videos it reads, including the empty and failed cases.
 */
package com.garvavia.pranksapp.util;

import static org.junit.Assert.*;

import com.garvavia.pranksapp.model.Video;
import com.garvavia.pranksapp.model.VideoObject;

import org.junit.Test;

public class VideoListParserTest {

    /**
     * X is replaced to make distinct items: X to b gives videoId b, title Tb, channel Cb and
     * publishedAt Pb.
     */
    private static final String ITEM =
            "{'id':{'videoId':'X'},'snippet':{'title':'TX','channelTitle':'CX','publishedAt':'PX'}}";

    private VideoObject parse(String json) {
        return new VideoListParser().getVideoList(json);
    }

    @Test
    public void readsEveryItemAndTheToken() {
        VideoObject page = parse("{'items':[" + ITEM.replace("X", "a") + ","
                + ITEM.replace("X", "b") + "],'nextPageToken':'N'}");
        assertEquals("N", page.getNextPageToken());
        assertEquals(2, page.getVideoArrayList().size());
        Video b = page.getVideoArrayList().get(1);
        // Reads the second item, so this also checks that items keep their order.
        assertArrayEquals(new String[] {"Tb", "Cb", "Pb", "b"}, new String[] {b.getTitle(),
                b.getChannelTitle(), b.getPublishedAt(), b.getVideoId()});
        // No token, no items
        assertNull(parse("{'items':[" + ITEM + "]}").getNextPageToken());
        // A page without items gives an empty list, not null as a failed parse does.
        assertTrue(parse("{'nextPageToken':'N'}").getVideoArrayList().isEmpty());
    }

    @Test
    public void failedParseSetsNeitherTokenNorList() {
        // Renaming "title" to "x" removes a key the parser needs, and the whole page fails: both
        // fields stay null even though a token is present.
        VideoObject page = parse("{'items':[" + ITEM.replace("title", "x") + "],'nextPageToken':'N'}");
        assertNull(page.getNextPageToken());
        assertNull(page.getVideoArrayList());
    }
}
