package it.dortelio.memoriafutura;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the view held in GlobalContext.embeddedVideo in a full-screen frame. That field must be set
 * before this activity starts.
 */
public class FullScreenActivity extends AppCompatActivity {

     private FrameLayout frameLayout;
    private GlobalContext global;

    public FullScreenActivity() {
        global = GlobalContext.getInstance();
    }
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_activity);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
     frameLayout = findViewById(R.id.framalayout);
        // If embeddedVideo is null, addView throws. The view must also not still be attached to
        // another parent.
        frameLayout.addView(global.embeddedVideo);



    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity. The method returns true for every key, so all other keys are
        // consumed and ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            finish();
        }
        return true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Clears the shared reference so the view is not held after leaving. Returning to this
        // activity without setting it again will not show it.
        global.embeddedVideo=null;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }



}
