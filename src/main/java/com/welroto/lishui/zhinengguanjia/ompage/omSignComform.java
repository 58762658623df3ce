/*
 * Signature screen that draws finger strokes onto a white bitmap shown in an ImageView. The
 * confirm text shows a success toast and closes the screen without writing anything. saveImg
 * writes the bitmap as a JPEG into the app's external pictures folder and records the file path in
 * retUrl.
 */
package com.welroto.lishui.zhinengguanjia.ompage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welroto.lishui.zhinengguanjia.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class omSignComform extends AppCompatActivity {

    protected Context mContext;
    /**
     * Canvas and ImageView share this bitmap, so strokes drawn through canvas appear after the
     * image is set again.
     */
    private Bitmap mBitmap;
    private Canvas canvas;
    private Paint paint;
    private ImageView img;
    private TextView saveSign;
    /**
     * Holds "0" until saveImg assigns a path.
     */
    public String retUrl="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_om_sign_comform);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("签字确认");
        setSupportActionBar(toolbar);
        mContext=this;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // 显示左侧的返回图标
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        img = (ImageView) findViewById(R.id.iv);
        saveSign=(TextView) findViewById(R.id.subSignTx);

        saveSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Toast.makeText(mContext, "确认成功", Toast.LENGTH_LONG).show();
                finish();

            }
        });
        showImage();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and simply closes the
            // screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @SuppressLint("ClickableViewAccessibility")
    private void showImage(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Full display width at 80% of its height.
        double bmpheight=(dm.heightPixels*0.8);

        // On a 1080x1920 screen this gives 1080x1536 pixels, which at 4 bytes each in ARGB_8888
        // comes to 6,635,520 bytes.
        mBitmap = Bitmap.createBitmap(dm.widthPixels, (int)bmpheight,
                Bitmap.Config.ARGB_8888);
        canvas = new Canvas(mBitmap);
        canvas.drawColor(Color.WHITE);
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(5f);
        canvas.drawBitmap(mBitmap, new Matrix(), paint);
        img.setImageBitmap(mBitmap);
        img.setOnTouchListener(new View.OnTouchListener() {
            int startX;
            int startY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch(event.getAction())
                {
                    case MotionEvent.ACTION_DOWN :
                        startX = (int)event.getX();
                        startY = (int)event.getY();
                        break;
                    // Each move draws a segment from the last point to the current one and then
                    // advances the start point, so strokes form a connected polyline.
                    case MotionEvent.ACTION_MOVE :
                        int endX = (int)event.getX();
                        int endY = (int)event.getY();
                        canvas.drawLine(startX, startY, endX, endY, paint);
                        startX = (int) event.getX();
                        startY = (int) event.getY();
                        // Setting the bitmap again is what makes the new segment show up.
                        img.setImageBitmap(mBitmap);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Despite its name, this returns nothing; it resets the pad through showImage.
     */
    public void getSignatureBitmap() {
        showImage();
    }
    public void saveImg() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            Random random = new Random();
            // Name is the prefix, a random 0 to 99 and the yyyyMMddHHmmss stamp. The same number in
            // the same second reuses the name and overwrites the file.
            String newPhotoName="yxd_signature"+random.nextInt(100)+
                    sdf.format(new Date());
            // getExternalFilesDir can return null when storage is unavailable, and the resulting
            // exception lands in the failure toast below.
            String thisUrl=getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() +"/"+newPhotoName+".jpg";
            // retUrl is set before the write, so it holds the path even when writing then fails.
            retUrl=thisUrl;
            File file = new File(thisUrl);
            FileOutputStream stream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality that compress accepts.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            stream.close();
            Toast.makeText(this, "保存图片成功", Toast.LENGTH_SHORT).show();
            finish();
        } catch (Exception e) {
            Toast.makeText(this, "保存图片失败", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
