/*
 * Checks two helpers directly, without Robolectric. JsonUtils.parseListByKey merges a page of JSON
 * results into an existing list. DateUtils shifts day and month strings across month and year
 * boundaries and returns an empty string for text it cannot parse. Row is a plain class whose id
 * and name fields the JSON fills, and names joins a list into idname tokens so that order and
 * content can be compared as one string.
 */
package brameTra.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class UtilsTest {

    static class Row {
        int id;
        String name;

        Row(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private static String names(List<Row> rows) {
        StringBuilder sb = new StringBuilder();
        for (Row row : rows) {
            sb.append(row.id).append(row.name).append(' ');
        }
        return sb.toString().trim();
    }

    @Test
    public void pageMergesOnItsKeyOrAppends() {
        // Row 1 is already in the list. With the key, it becomes 1b and 2c is appended, giving 2
        // rows. The call without a key appends both rows again, giving 4.
        String page = "{\"errorCode\":0,\"results\":[{\"id\":1,\"name\":\"b\"},{\"id\":2,\"name\":\"c\"}]}";
        // Every call receives this same list, which parseListByKey changes and returns. Each
        // assertion therefore starts from the previous result.
        List<Row> list = new ArrayList<>();
        list.add(new Row(1, "a"));
        // With a key, a row already listed is replaced in place and a new one is appended.
        assertEquals("1b 2c", names(JsonUtils.parseListByKey(page, Row.class, list, "id")));
        // Without a key (the loaders' default) every row of the page is appended.
        assertEquals("1b 2c 1b 2c", names(JsonUtils.parseListByKey(page, Row.class, list, "")));
        // A reply without results leaves the list as it was.
        assertEquals(4, JsonUtils.parseListByKey("{\"errorCode\":1}", Row.class, list, "").size());
    }

    @Test
    public void datesRollOverMonthsAndYears() {
        // Two days from the 28th of a leap-year February reach the first of March. Minus one day
        // from the first of January crosses back into the previous year. Three months from
        // November roll into February of the next year.
        assertEquals("2024-03-01", DateUtils.addDays("2024-02-28", 2));
        assertEquals("2023-12-31", DateUtils.addDays("2024-01-01", -1));
        assertEquals("2025-02", DateUtils.addMonths("2024-11", 3));
        assertEquals("", DateUtils.addDays("not a date", 1));
    }
}
