/*
 * Shows every stored task in a list and lets the user add, edit or delete tasks through a dialog
 * and a long-press context menu. Each change goes through a DbTaskProduct instance and is followed
 * by selectAllTask, which rebuilds the adapter so the list shows the stored rows. A long press
 * stores the pressed row's text views in fields, and the context menu later reads the id and
 * values from them, so the long press has to come first. flagUpdateTask, set by the edit menu item
 * or the add button, decides whether the shared dialog adds or updates.
 */
package com.example.administrator.arianamiseduc;

import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;
import android.widget.Toast;

public class TaskMainProduct extends AppCompatActivity {

    /**
     * Column names and row view ids are matched by position: the first column fills R.id.taskid,
     * the second R.id.nametask, and so on, so both arrays must keep the same order and length.
     */
    String[] fromtask = {DbTaskProduct.id_field,DbTaskProduct.task_name_field,DbTaskProduct.task_Time_field,DbTaskProduct.task_Date_field,DbTaskProduct.task_Comment_field};
    int[]totask={R.id.taskid,R.id.nametask,R.id.timeTask,R.id.dateTask,R.id.CommentTask};
    Cursor cursor;
    SimpleCursorAdapter simpleCursorAdapter;
    ListView lstTask;
    DbTaskProduct db;
    String idvalue;
    String nameValue;
    String timeValue;
    String dateValue;
    String commentValue;
    /**
     * 1 means the dialog edits the row whose id is in idvalue; 0 means it adds a new row.
     */
    int flagUpdateTask;
    AlertDialog alertDialogTask;
    TextView txtIdTask,txtNameTask,txtTimeTask,txtDateTask,txtCommentTask;
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo menuinfo = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
        if (item.getItemId() == R.id.menu_contaxt_delete){
            // The id comes from the row captured by the last long press, not from menuinfo.
            idvalue=txtIdTask.getText().toString().trim();
            db=new DbTaskProduct(this);
            db.DeleteTask(idvalue);
            selectAllTask();
        }
        if (item.getItemId() == R.id.menu_contaxt_edit){
            //show layout
            flagUpdateTask=1;
            Toast.makeText(this,""+menuinfo.position,Toast.LENGTH_SHORT).show();
            // Copies the pressed row's shown values so AddTaskRow can put them into its fields
            // before the dialog opens.
            idvalue=txtIdTask.getText().toString().trim();
            nameValue=txtNameTask.getText().toString().trim();
            timeValue=txtTimeTask.getText().toString().trim();
            dateValue=txtDateTask.getText().toString().trim();
            commentValue=txtCommentTask.getText().toString().trim();
            AddTaskRow();

        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_edit_delete,menu);
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_main_product);
        lstTask = findViewById(R.id.lstTaskview);
        selectAllTask();
        Toast.makeText(this,"لیست بروز شد",Toast.LENGTH_SHORT).show();
        registerForContextMenu(lstTask);

        FloatingActionButton fab = findViewById(R.id.fab);

        lstTask.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {


                txtIdTask=view.findViewById(R.id.taskid);
                txtNameTask=view.findViewById(R.id.nametask);
                txtTimeTask=view.findViewById(R.id.timeTask);
                txtDateTask=view.findViewById(R.id.dateTask);
                txtCommentTask=view.findViewById(R.id.CommentTask);
                // Returning false leaves the long press unconsumed, so the registered context menu
                // still opens after the row views are stored.
                return false;
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // the add button opens the dialog in add mode, not in the mode of a previous edit
               flagUpdateTask=0;
               AddTaskRow();
            }
        });
    }

    /**
     * Opens a fresh cursor over all tasks and puts a new adapter on the list on each call, which
     * is how adds, edits and deletes become visible.
     */
    void selectAllTask(){
        db = new DbTaskProduct(this);
        cursor=db.selectTaskAllDb();
        simpleCursorAdapter = new SimpleCursorAdapter(this,R.layout.row_list_task,cursor,fromtask,totask,0);
        lstTask.setAdapter(simpleCursorAdapter);
    }
    void AddTaskRow(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View viewtask=getLayoutInflater().inflate(R.layout.alert_task,null);
        final EditText edNameTask=viewtask.findViewById(R.id.edTaskName);
        final EditText edTimeTask=viewtask.findViewById(R.id.edTaskTime);
        final EditText edDateTask=viewtask.findViewById(R.id.edTaskDate);
        final EditText edCommentTask=viewtask.findViewById(R.id.edTaskComment);
        Button btnTaskAdd=viewtask.findViewById(R.id.taskbtnAdd);
        Button btnTaskUpdate=viewtask.findViewById(R.id.taskbtnUpdate);


        // In edit mode the fields start with the captured values and Add is turned off, so the
        // dialog can only update that row.
        if (flagUpdateTask==1){
            edNameTask.setText(nameValue);
            edTimeTask.setText(timeValue);
            edDateTask.setText(dateValue);
            edCommentTask.setText(commentValue);
btnTaskAdd.setEnabled(false);
        }
        // Update is enabled only in edit mode, so in add mode only Add can be pressed.
        btnTaskUpdate.setEnabled(flagUpdateTask==1);


        btnTaskUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                db=new DbTaskProduct(TaskMainProduct.this);
                // idvalue is read when the button is pressed, so it is the id stored by the edit
                // menu item.
                db.UpdateTassk(idvalue,edNameTask.getText().toString().trim(),edTimeTask.getText().toString().trim(),
                        edDateTask.getText().toString().trim(),edCommentTask.getText().toString().trim());
                alertDialogTask.dismiss();
                selectAllTask();

            }
        });

        btnTaskAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                db=new DbTaskProduct(TaskMainProduct.this);
                db.AddTask(edNameTask.getText().toString().trim(),edTimeTask.getText().toString().trim(),
                        edDateTask.getText().toString().trim(),edCommentTask.getText().toString().trim());
                alertDialogTask.dismiss();
                selectAllTask();
            }
        });
        builder.setView(viewtask);
        // alertDialogTask is assigned here, before the dialog is shown, so the button listeners
        // above can dismiss it.
        alertDialogTask=builder.create();
        alertDialogTask.show();
    }
}
