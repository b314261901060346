/*
 * Unit tests pin CommonUtils' helpers case by case: parsing comma lists, integer and percentage
 * text, copying bean properties, digests, upload and download file names, and the organization
 * type of the session bound to the current thread.
 */
package com.ai.bss.infrastructure.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ai.abc.core.session.SessionManager;
import com.ai.bss.infrastructure.constant.CommonConsts;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockMultipartFile;

class CommonUtilsTest {

    @Test
    void valueHelpersFollowTheirRules() {
        // An empty piece between commas becomes null in the array, while the list form below drops
        // it; null input gives an empty list rather than null.
        assertArrayEquals(new Long[] {1L, null, 3L}, CommonUtils.stringToLongArr("1,,3"));
        assertNull(CommonUtils.stringToLongArr(""));
        assertEquals(Arrays.asList(1L, 3L), CommonUtils.stringToLongList("1,,3"));
        assertEquals(Collections.emptyList(), CommonUtils.stringToLongList(null));
        assertTrue(CommonUtils.isInteger(""));
        assertTrue(CommonUtils.isInteger("-12"));
        assertFalse(CommonUtils.isInteger("1.5"));
        assertEquals("12.34%", CommonUtils.toPercentage(0.1234));
        // 0.005 gives .50% with no leading zero, so callers get none below 1%.
        assertEquals(".50%", CommonUtils.toPercentage(0.005));
        assertTrue(CommonUtils.equalsIgnoreCase("Apk", "aPK"));
        assertFalse(CommonUtils.equalsIgnoreCase(null, null));
    }

    @Test
    void copyEntityPropertiesSkipsNullValues() {
        Org src = new Org();
        src.setName("Sales");
        Org tar = new Org();
        tar.setName("Old");
        tar.setId(5L);
        // src's id is null, so tar keeps its id 5 while its name is overwritten; null values are
        // skipped, not copied.
        CommonUtils.copyEntityProperties(src, tar);
        assertEquals("Sales", tar.getName());
        assertEquals(5L, tar.getId());
        // Dept is not an Org and has only a getter, yet its name is copied, so properties are
        // matched by name across types.
        CommonUtils.copyEntityProperties(new Dept(), tar);
        assertEquals("Plant", tar.getName());
    }

    @Test
    void digestsAndChecksums() {
        // Fixed expected outputs, so any change to the digest or checksum code shows here; an
        // empty input gives an empty checksum.
        assertEquals("02E74F10E0327AD868D138F2B4FDD6F0", CommonUtils.getMD5String("27"));
        assertEquals("6B", CommonUtils.sumCheck("ABC"));
        assertEquals("0A", CommonUtils.sumCheck("0A"));
        assertEquals("", CommonUtils.sumCheck(""));
    }

    @Test
    void uploadNameChecks() {
        assertTrue(CommonUtils.isApkFile(file("a.APK")));
        // A second dot in the name is refused, as is an empty file with an allowed name.
        assertFalse(CommonUtils.isApkFile(file("a.b.apk")));
        assertFalse(CommonUtils.isApkFile(new MockMultipartFile("file", "a.apk", null, new byte[0])));
        assertTrue(CommonUtils.isExcelFile(file("list.xlsx")));
        assertFalse(CommonUtils.isExcelFile(file("list.txt")));
        assertFalse(CommonUtils.checkFileName(file("<a>.apk")));
        assertTrue(CommonUtils.checkFileName(file("a.apk")));
        assertTrue(CommonUtils.isDownloadApkFile("a.ipk"));
        // A path with ".." is refused even with an allowed extension.
        assertFalse(CommonUtils.isDownloadApkFile("../a.apk"));
    }

    @Test
    void getOrgTypeReadsTheBoundSession() {
        // The session is held per thread, so it must be bound on the thread that calls getOrgType.
        SessionManager.getInstance().bind(CommonConsts.USPA_ORG_TYPE_INDUSTRY_ORG);
        assertEquals(CommonConsts.USPA_ORG_TYPE_INDUSTRY_ORG, CommonUtils.getOrgType());
    }

    private static MockMultipartFile file(String name) {
        return new MockMultipartFile("file", name, null, new byte[] {1});
    }

    public static class Dept {
        public String getName() {
            return "Plant";
        }
    }

    public static class Org {
        private Long id;
        private String name;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
