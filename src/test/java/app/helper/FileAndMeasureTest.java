/*
 * Checks UtilityHolder in two roles. Over a file, openWrite writes beside the base file and first
 * restores a leftover backup. Over a constraint container, a child is measured through a callback
 * and the container is measured within padding.
 */
package app.helper;

import static org.junit.Assert.*;

import constraint.Widget;
import constraint.WidgetContainer;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileAndMeasureTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void openWriteMakesFoldersOrThrows() throws IOException {
        File base = new File(tmp.getRoot(), "a/b/data.xml");
        // The stream goes to the base path plus .new, with the missing folders a/b made first. A
        // parent that is a regular file cannot hold folders, so openWrite throws.
        new UtilityHolder(base).openWrite().close();
        assertTrue(new File(base.getPath() + ".new").exists());
        File blocked = new File(tmp.newFile("file"), "data.xml");
        assertThrows(IOException.class, () -> new UtilityHolder(blocked).openWrite());
    }

    @Test
    public void leftoverBackupIsRestoredFirst() throws IOException {
        File base = tmp.newFile("data.xml");
        File bak = new File(base.getPath() + ".bak");
        Files.write(bak.toPath(), new byte[]{7});
        // The leftover .bak is moved back over the base file before writing. Closing the stream
        // alone leaves the base file holding the backup's byte 7.
        new UtilityHolder(base).openWrite().close();
        assertFalse(bak.exists());
        assertArrayEquals(new byte[]{7}, Files.readAllBytes(base.toPath()));
    }

    @Test
    public void measuresChildAndContainer() {
        WidgetContainer box = new WidgetContainer();
        UtilityHolder holder = new UtilityHolder(box);
        Widget child = new Widget();
        child.dimensionBehaviors = new int[]{3, 2};
        child.dimensionRatio = 2f;
        child.matchConstraintDefaults[0] = 4;
        int[] asked = new int[1];
        boolean again = holder.measureChild((w, m) -> {
            asked[0] = m.horizontalBehavior;
            m.measuredWidth = 40;
            m.measuredBaseline = 15;
            m.measuredNeedsSolverPass = true;
        }, child, true);
        // A ratio-resolved match-constraint axis is measured as fixed.
        assertEquals(1, asked[0]);
        // measureChild returns true because the callback set measuredNeedsSolverPass, and a
        // baseline of 15 marks the child as having one.
        assertTrue(again && child.hasBaseline);
        assertEquals(40, child.width);
        assertEquals(15, child.baselineDistance);

        box.minWidth = -5;
        box.minHeight = 30;
        child.dimensionBehaviors[1] = 4;
        box.children.add(child);
        // The negative minimum width is raised to 0, and the child with vertical behaviour 4 takes
        // the given height of 10.
        holder.measureWithPadding(box, 100, 10);
        assertEquals(0, box.minWidth);
        assertEquals(10, child.height);
    }
}
