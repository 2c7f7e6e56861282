/*
 * Drives TaskMainProduct through its views under Robolectric and checks what the list's cursor
 * holds. Before each test, two tasks are added with the floating button, the four dialog fields
 * and the add button. Editing and deleting go through a row's long-press menu, where item 0 edits
 * and item 1 deletes. list() flattens the cursor so each test compares one string.
 */
package com.example.administrator.arianamiseduc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.widget.EditText;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TaskMainProductTest {

    TaskMainProduct activity;

    @Before
    public void addTwoTasks() {
        // Builds the activity and takes it through create, start and resume.
        activity = Robolectric.setupActivity(TaskMainProduct.class);
        addTask("a", "1", "2", "c");
        addTask("b", "3", "4", "");
    }

    // types the four fields of the open dialog
    Dialog fill(String... texts) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.edTaskName, R.id.edTaskTime, R.id.edTaskDate, R.id.edTaskComment};
        // texts needs at least four entries, or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) ((EditText) dialog.findViewById(ids[i])).setText(texts[i]);
        return dialog;
    }

    void addTask(String... texts) {
        activity.findViewById(R.id.fab).performClick();
        fill(texts).findViewById(R.id.taskbtnAdd).performClick();
    }

    // long-presses a row and picks an item of its context menu
    void pick(int row, int item) {
        // Runs pending main-thread work, so the list has child views before getChildAt.
        shadowOf(Looper.getMainLooper()).idle();
        activity.lstTask.getChildAt(row).performLongClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
    }

    String list() {
        String rows = "";
        Cursor cursor = activity.simpleCursorAdapter.getCursor();
        // Column 0, the _id, is skipped. Fields are joined by commas and each row ends with a
        // semicolon, so ("b","3","4","") gives "b,3,4,;".
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext())
            for (int c = 1; c < 5; c++) rows += cursor.getString(c) + (c < 4 ? "," : ";");
        return rows;
    }

    @Test
    public void startListsStoredTasks() {
        // A second activity must show both tasks added by the first one.
        activity = Robolectric.setupActivity(TaskMainProduct.class);
        assertEquals("لیست بروز شد", ShadowToast.getTextOfLatestToast());
        assertEquals("a,1,2,c;b,3,4,;", list());
    }

    @Test
    public void addPutsTaskOnList() {
        addTask("d", "5", "6", "e");
        assertEquals("a,1,2,c;b,3,4,;d,5,6,e;", list());
    }

    @Test
    public void editChangesOnlyThatTask() {
        pick(1, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("b", ((EditText) dialog.findViewById(R.id.edTaskName)).getText().toString());
        // In the edit dialog the add button is disabled.
        assertFalse(dialog.findViewById(R.id.taskbtnAdd).isEnabled());
        fill("f", "7", "8", "g").findViewById(R.id.taskbtnUpdate).performClick();
        // Row 0 keeps its values, and only the chosen row gets the new ones.
        assertEquals("a,1,2,c;f,7,8,g;", list());
    }

    @Test
    public void deleteRemovesOnlyThatTask() {
        pick(0, 1);
        assertEquals("b,3,4,;", list());
    }

    @Test
    public void addDialogHasUpdateDisabledAfterEdit() {
        pick(1, 0);
        activity.findViewById(R.id.fab).performClick();
        // After an edit, a dialog opened from the floating button has its update button disabled
        // again.
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.taskbtnUpdate).isEnabled());
    }
}
