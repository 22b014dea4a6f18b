/*
 * Checks how the default entity reads call lines: trimming, blank and unknown lines, and empty or
 * missing fields.
 */
package ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class JsCallFuncTest extends AdTestCase {
    private static final String FAIL_BLANK = "RunJS JSBridgeCall.notifyAdFail(\"AdError no ad for blank placement id ''\")";

    @Test
    public void knownLineReachesItsHandlerWithItsArgumentTrimmed() {
        call("showVideo|  line1  ");
        assertTrue(logs("AdTopOnImpl").contains("showVideo sAdId:line1"));
    }

    @Test
    public void blankAndUnknownLinesAreLoggedAndDropped() {
        // null goes straight to the entity, and " " goes through the bridge; together they give
        // two "sFuncData is null" lines.
        AdManager.getInstance().getAdEntity().jsCallFunc(null);
        call(" ", "noSuchFunc|1");
        assertEquals(2, logs("AdTaptapMerge").stream().filter(s -> s.contains("sFuncData is null")).count());
        assertTrue(logged("AdTaptapMerge", "bHaveFunc:false funcName:noSuchFunc"));
        assertTrue(js().isEmpty());
    }

    @Test
    public void emptyAndMissingFieldsReadAsEmpty() {
        // The empty field between the bars is field 1, so the video id is blank.
        call("showVideo||line2");
        assertEquals(List.of(FAIL_BLANK), js());
        // With no field 1, getStr logs under the caller's tag AdTopOnImpl and returns "", so the
        // load fails the same way.
        call("showVideo");
        assertTrue(logged("AdTopOnImpl", "getStr no field:1"));
        assertEquals(List.of(FAIL_BLANK, FAIL_BLANK), js());
    }
}
