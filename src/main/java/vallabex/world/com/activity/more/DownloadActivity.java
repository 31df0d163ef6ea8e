/*
 * Shows the finished downloads kept in a local SQLite database and lets the user play or delete
 * each one. onCreate sets up the toolbar and calls loadDownloads. That method opens the database,
 * makes sure the VIDEO table exists, reads the rows whose status is 'completed' and turns each row
 * into a DownloadRecord for the adapter. Row taps arrive as an action string: "view" opens
 * PlayerActivity on the file in the external JWorld folder, and "delete" asks for confirmation
 * through listeners given this activity and the record. The database stays open until onDestroy
 * closes it.
 */
package vallabex.world.com.activity.more;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.activity.callbacks.DeleteVideoListener;
import app.activity.callbacks.DownloadDismissListener;
import app.hits.model.DownloadRecord;
import app.home.adapter.DownloadAdapter;

import support.base.compat.helpers.AppUtils;

import vallabex.world.com.R;
import vallabex.world.com.activity.home.PlayerActivity;

import java.util.ArrayList;

public class DownloadActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ActionBar actionBar;
    public SQLiteDatabase database;
    public ArrayList<DownloadRecord> downloads;
    public RecyclerView recyclerView;
    public DownloadAdapter adapter;
    public RelativeLayout emptyView;
    /**
     * Folder under external storage from which the view action builds file paths.
     */
    public String folderName = "JWorld";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_download);
        AppUtils.setBarColor(this, R.color.bottomnavigationbgcolor);

        // setting actionBar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setTitle("Download");
        actionBar.setDisplayHomeAsUpEnabled(true);

        loadDownloads();
    }

    public final void loadDownloads() {
        SharedPreferences sharedPreferences = getSharedPreferences("status_app", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        database = openOrCreateDatabase("JJJH", Context.MODE_PRIVATE, null);
        downloads = new ArrayList<>();

        emptyView = findViewById(R.id.noItem);

        recyclerView = findViewById(R.id.rvUsers);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Every column is VARCHAR, so ORDER BY count compares text; in descending order "9" comes
        // before "10".
        database.execSQL("CREATE TABLE IF NOT EXISTS VIDEO(id VARCHAR,title VARCHAR, desc VARCHAR, file VARCHAR,status VARCHAR,videoName VARCHAR, per VARCHAR, count VARCHAR);");
        Cursor cursor = database.rawQuery("SELECT * FROM VIDEO where status='completed' order by count desc", null);

        // With no completed rows, the list is hidden and the empty view shown. The loop below then
        // never runs, so no adapter is attached.
        if (cursor.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

        while (cursor.moveToNext()) {
            // Columns are passed by index in the order title, id, desc, file, status, videoName,
            // per. count is used only for sorting.
            DownloadRecord record = new DownloadRecord(cursor.getString(1),
                    cursor.getString(0),
                    cursor.getString(2),
                    cursor.getString(3),
                    cursor.getString(4),
                    cursor.getString(5),
                    cursor.getString(6));
            downloads.add(record);

            // The adapter and its click listener are rebuilt for every row over the same growing
            // list. After the last row, the attached adapter holds every record.
            adapter = new DownloadAdapter(this, downloads);
            recyclerView.setAdapter(adapter);

            adapter.clickListener = new DownloadAdapter.DownloadClickListener() {
                @Override
                public void onItemClick(View view, DownloadRecord record, int position, String action) {
                    // Actions are matched ignoring case, and any other action string does nothing.
                    if (action.equalsIgnoreCase("view")) {
                        Intent intent = new Intent(DownloadActivity.this, PlayerActivity.class);
                        // Path is external storage + "/JWorld/" + record.videoName, with
                        // record.videoName used as the file name.
                        intent.putExtra("url", Environment.getExternalStorageDirectory() + "/" + folderName + "/" + record.videoName);
                        intent.putExtra("id", record.id);
                        intent.putExtra("title", record.name);
                        intent.putExtra("type", "download");
                        startActivity(intent);
                    } else if (action.equalsIgnoreCase("delete")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(DownloadActivity.this);
                        builder.setTitle("Confirm");
                        builder.setMessage("Are you sure to delete " + record.name);
                        // YES and NO each get their own listener object built with this activity;
                        // only the YES listener also receives the tapped record.
                        builder.setPositiveButton("YES", new DeleteVideoListener(DownloadActivity.this, record));
                        builder.setNegativeButton("NO", new DownloadDismissListener(DownloadActivity.this));
                        builder.create().show();
                    }
                }
            };
        }
        cursor.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the handle opened in loadDownloads, which onCreate calls, so database is already
        // set by the time this runs.
        database.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes the screen, and the event is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
