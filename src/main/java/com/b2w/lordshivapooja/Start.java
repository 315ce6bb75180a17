/*
 * Full-screen activity that hosts the game renderer on a VortexView, with a text overlay and a
 * banner ad above it. The handler fills the overlay with the English or Hindi text for the
 * renderer's current section and resizes it. Player state goes to the "X" preferences in onPause
 * and is read back in onResume. The global screen index M.GameScreen decides what a back-key
 * release does. onCreate must finish before any message or key event arrives, because those paths
 * dereference renderer, mText and mRelative.
 */
package com.b2w.lordshivapooja;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import java.io.InputStream;

public class Start extends Activity {

	GameRender renderer = null;

	TextView mText;
	RelativeLayout mRelative;
	Typeface typeHindi;
	Typeface typeEnglish;
	com.google.ads.AdView adView = null;
	private static Context CONTEXT;
	
	// called when a message is received on the message queue
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A message whose what equals EMPTY_MESSAGE_WHAT makes the overlay 93% of screen
			// height (for example 1280 gives 1190 after truncation). Any other what leaves the
			// height at one pixel.
			int loc = renderer.mGame.textSection;
			int diff = 1;
			if (msg.what == Constants.EMPTY_MESSAGE_WHAT) {
							diff = (int) (M.ScreenHeight *.93f);
			}

			try {
				// Full width, height diff, pinned to the top of the parent.
				LayoutParams _params = new LayoutParams(LayoutParams.FILL_PARENT, diff);
				_params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				mRelative.setLayoutParams(_params);

				// The section number picks the file, so section 3 opens english2/3.txt and
				// hindi2/3.txt. Both files are opened whatever the language. If either one fails
				// to open, the exception is swallowed: the layout change stays, but the text is
				// not updated.
				InputStream isE = getAssets().open("english2/" + loc + ".txt");
				InputStream isH = getAssets().open("hindi2/" + loc + ".txt");
				
				// Each buffer is sized from available() and filled by a single read call.
				int sizeE = isE.available();
				int sizeH = isH.available();
				
				byte[] bufferE = new byte[sizeE];
				byte[] bufferH = new byte[sizeH];
				
				isE.read(bufferE);
				isH.read(bufferH);
				isE.close();
				isH.close();
				
				// Text size follows the game's current zoom level.
				mText.setTextSize(renderer.mGame.currentZoomLevel);
				if(renderer.isHindi) {
					mText.setTypeface(typeHindi);
					// The bytes are decoded with the platform default charset.
					mText.setText(new String(bufferH));
				}
				else {
					mText.setTypeface(typeEnglish);
					mText.setText(new String(bufferE));
				}
					mText.setTextColor(Color.BLACK);
			} catch (Exception e) {

			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The static context is set first so getContext works during the rest of setup. The screen
		// index also starts at 0 on every create.
		CONTEXT=this;
		M.GameScreen = 0;
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main1);

		// The screen size is stored in M before anything else runs, because the handler reads
		// M.ScreenHeight.
		WindowManager mWinMgr = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		M.ScreenWidth = mWinMgr.getDefaultDisplay().getWidth();
		M.ScreenHeight = mWinMgr.getDefaultDisplay().getHeight();

		// The renderer must exist before the handler, pause, resume or key handling run, since all
		// of them dereference it.
		renderer = new GameRender(this);
		VortexView glSurface = findViewById(R.id.vortexview);
		glSurface.setRenderer(renderer);
		glSurface.showRenderer(renderer);

		mText = findViewById(R.id.tvText);
		mRelative = findViewById(R.id.Relative1);
		
		// The Hindi typeface comes from a bundled asset font; English uses the system default.
		typeHindi = Typeface.createFromAsset(getAssets(),"Fonts/K010.TTF"); 
		typeEnglish = Typeface.DEFAULT; 
		
		callAds();
	}

	void  callAds(){
		// The banner is created, added to the addgame layout, and then sent an ad request.
		adView = new com.google.ads.AdView(this, com.google.ads.AdSize.BANNER, "YOUR_AD_UNIT_ID");
		LinearLayout  layout =  findViewById(R.id.addgame);
		adView.setGravity(Gravity.TOP);
		layout.addView(adView);
		adView.loadAd(new com.google.ads.AdRequest());
	
	}
      /**
       * Returns the most recently created Start instance, or null before the first onCreate.
       */
      public static Context getContext(){
    	  return CONTEXT;
      }
	@Override
	public void onPause() {
		// State is saved before M.stop and before the superclass call.
		pause();
		M.stop(CONTEXT);
		super.onPause();
	}

	@Override
	public void onResume() {
		// Saved values are restored before M.stop and the superclass call.
		resume();
		M.stop(this);
		super.onResume();
	}

	/**
	 * Writes the screen index and the player's position, velocity, gift and mPlayerPos. commit
	 * writes them synchronously.
	 */
	void pause() {
		SharedPreferences pref = getSharedPreferences("X", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("screen", M.GameScreen);
		Log.d("pause()", M.GameScreen +" ~~~~~~~~~~~~~~~~~~~ ");
		editor.putFloat("mPlayerX", renderer.mPlayer.x);
		editor.putFloat("mPlayerY", renderer.mPlayer.y);
		editor.putFloat("mPlayerVX", renderer.mPlayer.vx);
		editor.putFloat("mPlayerVY", renderer.mPlayer.vy);
		editor.putInt("mPlayerD", renderer.mPlayer.gift);
		editor.putFloat("mPlayerPos", renderer.mPlayerPos);
		
		editor.commit();
	}

	void resume() {
		SharedPreferences pref = getSharedPreferences("X", Context.MODE_PRIVATE);
		// Each read defaults to the current value, so a missing key, as on first launch, leaves
		// the field unchanged. The saved "screen" key is not read here.
		renderer.mPlayer.x = pref.getFloat("mPlayerX", renderer.mPlayer.x);
		renderer.mPlayer.y = pref.getFloat("mPlayerY", renderer.mPlayer.y);
		renderer.mPlayer.vx = pref.getFloat("mPlayerVX", renderer.mPlayer.vx);
		renderer.mPlayer.vy = pref.getFloat("mPlayerVY", renderer.mPlayer.vy);
		renderer.mPlayer.gift = pref.getInt("mPlayerD", renderer.mPlayer.gift);
		renderer.mPlayerPos = pref.getFloat("mPlayerPos",
				renderer.mPlayerPos);
		// A game that was on screen 5 comes back on screen 2.
		if (M.GameScreen == 5)
			M.GameScreen = 2;
	}

	/**
	 * "Now" finishes the activity; "Later" only dismisses the dialog.
	 */
	void askExit() {
		new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle("Do you want to Exit?")
				.setPositiveButton("Now",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						})

				.setNegativeButton("Later",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).show();

	}
	/**
	 * "Yes" does nothing further; "No" goes on to the exit dialog.
	 */
	void SubmitScore(){
		new AlertDialog.Builder(this)
		.setIcon(R.drawable.icon)
		.setTitle("Submit Score ?")
		.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				})

		.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						askExit();
					}
				}).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isKey = false;
		// A back press returns false on every screen; other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// back is consumed here and handled in onKeyUp
			switch (M.GameScreen) {
			case 0:
				break;
			case 1:
				break;
			case 2:
				break;
			case 3:
				break;
			}
		} else {
			isKey = super.onKeyDown(keyCode, event);
		}

		return isKey;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean isKey = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back release: screen 1 goes to screen 0 and asks to exit. Screen 2 swaps in the
			// front image and asks to exit. Screens 3, 5 and 6 return to screen 2 with the same
			// image swap and no dialog.
			switch (M.GameScreen) {
			case 0:
				break;
			case 1:
				M.GameScreen = 0;
				askExit();
				break;
			case 2:
				renderer.frontCreateImage();
				renderer.nullGameImage();
				askExit();
				break;
			case 3:
			case 5:
			case 6:
				M.GameScreen = 2;
				renderer.frontCreateImage();
				renderer.nullGameImage();
				break;
			}
		} else {
			isKey = super.onKeyUp(keyCode, event);
		}

		return isKey;
	}
	
	@Override
	public void onDestroy(){
		// M.stop runs again on destroy, after the pause-time call.
		M.stop(this);
		super.onDestroy();
	}

}
