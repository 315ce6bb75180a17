/*
 * Loads the puja game's sprites from app assets and runs its OpenGL frame loop. Strip images are
 * cut into equal frames, each wrapped in a SimplePlane. createImage picks which set to load from
 * M.GameScreen, and nullFront and nullGameImage drop references to sets that are no longer needed.
 * Each frame, onDrawFrame hands drawing to Group, shows or hides the ad view through a Handler,
 * and holds frames at least 170 ms apart. reset puts every item position and step flag back to its
 * starting value for a new round.
 */
package com.b2w.lordshivapooja;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.io.InputStream;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer that owns every sprite as a package field; it passes itself to Group so that Group can
 * reach these fields when drawing.
 */
public class GameRender implements GLSurfaceView.Renderer {
	/**
	 * Built last in the constructor, after init() has loaded the front page, and drawn once per
	 * frame in onDrawFrame.
	 */
	final Group mGame;
	/**
	 * Static, so it holds the activity of the most recently built renderer; onDrawFrame and the
	 * handler use it only to reach adView.
	 */
	public static Start mStart;
	InputStream in;
	/**
	 * Time at which the previous frame ended; onDrawFrame measures the current frame's duration
	 * against it for the frame throttle.
	 */
	long startTime = System.currentTimeMillis();
	int i;

	boolean isHindi = false;

	SimplePlane mImg_menu,
			box1, box2, deepDeep, base, agarbatti_stand, jalKalash;
	SimplePlane final_bell, aartiMain, bhool, bhool1, bhool2;
	SimplePlane[] panelItem;
	SimplePlane mImg_shivbg, mImg_shivbg1, mImgeye;
	SimplePlane[] magic, deepLow, deepLowAnim;

	// Agarbatti
	SimplePlane[] agarbattiFire, agarbattiSmoke, agarbattiStick;
	// Jal
	SimplePlane[] jalanim, jalKalashtircha, jalshivaAnim, jalwater;

	// dahi
	SimplePlane[] dahiAnim, dahiKalashTircha, dahiShivaAnim, dahiWater;
	// Dhatoora
    SimplePlane dhatoora;

	// Bhabhut
	SimplePlane[] bhabhutAnim, bhabhutTirchaKalash, bhabhutShivAnim, bhabhutJal;

	// Garland
	SimplePlane[] mala, malaAnim;
	SimplePlane malamala;
	// Bhang
	SimplePlane[] bhangAnim;
	// fhal
	SimplePlane[] fhalAnim;
	// Bhog
	SimplePlane[] bhogAnim;
	// Bell
	SimplePlane[] bellAnimAnim, bellAnim;
	SimplePlane bellPatra;

	// Aarti
	SimplePlane[] aartiAnim;
	SimplePlane mSelectHindi, mSelectEng;
	
	SimplePlane mImg_back, mImg_exit;
	SimplePlane mAartiEng, mAartiHindi;

	// Front Page
	SimplePlane divya, frontText, fronttwoeye, frontteesriAnkh;
	SimplePlane[] frontTrishul, frontrase, frontStar, frontMenuItem,
			frontPageAnim, frontpageopen;
	
	// Om anim
	SimplePlane[] omom, omAnim, omEarth, omRase;

	/**
	 * Item positions in the identity-projection space set by onSurfaceChanged, where both axes run
	 * from -1 to 1; reset supplies the starting values, for example agarBattiY = -0.6.
	 */
	float deepX1, deepX2, deepX3, agarBattiX, agarBattiY, jalKalashX,
			jalKalashY, deepY1, deepY2, dahiKalashX,
			dahiKalashY, bhabhutKalashX, bhabhutKalashY,
			malaX, malaY,bhangX, bhangY, fhalX, fhalY,
			bhogX, bhogY,bellX, bellY, aartiX, aartiY;
	/**
	 * Starts at -360 after reset.
	 */
	double aartiAngle;
	Ball mPlayer;

	int mSel;

	/**
	 * mContext must be assigned before init(), because every asset load goes through
	 * mContext.getAssets(). The cast requires the context to be a Start activity, otherwise it
	 * throws ClassCastException.
	 */
	public GameRender(Context context) {
		mContext = context;
		mStart = (Start) mContext;
		init();
		mGame = new Group(this);
	}

	Context mContext;
	Random mRand = new Random();

	/**
	 * Each step flag starts equal to its own step number, 1 through 14, and reset writes these
	 * same numbers back, so the constructor and reset must be kept in step.
	 */
	public int deepFlag = 1, agarbattiFlag = 2, jalFlag = 3, dahiFlag = 4,
			bhabhutFlag = 5, malaFlag = 6, billPatraFlag = 7, dhatooraFlag = 8,
			phoolFlag = 9, bhangFlag = 10, fhalFlag = 11, bhogFlag = 12,
			bellFlag = 13, aartiFlag = 14, runningAnim = 0,runningAnimCounter=0,
			magicAnim = 0;
	boolean magicAnimFlag = false;

	/**
	 * Marks images as created and loads the front page, the player ball, the logo and the shared
	 * buttons. Any exception stops the remaining loads silently, so every field after the failing
	 * one stays null.
	 */
	void init() {
		try {
			imageCreation = 1;
			frontCreateImage();
			mPlayer = new Ball();

			mTex_Logo = add("logo.jpg");
			mImg_exit = add("exit.png");
			mImg_back = add("back.png");
			mSelectHindi = add("mSelectHindi.png");
			mSelectEng = add("mSeleEnglish.png");
		
		  // Sound loading comes last, so it is skipped if any image above throws.
		  M.loadSound(mContext);
		} catch (Exception e) {

		}
	}

	/**
	 * Clears the front page sprites so their planes can be collected. The arrays themselves are
	 * kept and only their slots are nulled, so their lengths stay valid, but each array must
	 * already exist.
	 */
	void nullFront() {
		for (int i = 0; i < frontTrishul.length; i++)
			frontTrishul[i] = null;
		for (int i = 0; i < frontrase.length; i++)
			frontrase[i] = null;
		for (int i = 0; i < frontStar.length; i++)
			frontStar[i] = null;
		for (int i = 0; i < frontMenuItem.length; i++)
			frontMenuItem[i] = null;
		for (int i = 0; i < frontPageAnim.length; i++)
			frontPageAnim[i] = null;
		for (int i = 0; i < frontpageopen.length; i++)
			frontpageopen[i] = null;
		divya = null;
		frontText = null;
		fronttwoeye = null;
		frontteesriAnkh = null;
		mImg_menu = null;
	}

	/**
	 * Releases the game screen sprites that createImage loads for screen 3.
	 */
	void nullGameImage() {
		panel = null;
		box1 = null;
		box2 = null;
		deepDeep = null;
		base = null;
		agarbatti_stand = null;
		jalKalash = null;
		final_bell = null;
		aartiMain = null;

		// panelItem and the arrays below are only allocated for screen 3, so before that there is
		// nothing more to release.
		if (panelItem == null)
			return;
		for (int i = 0; i < panelItem.length; i++)
			panelItem[i] = null;
		mImg_shivbg = null;
		mImg_shivbg1 = null;
		mImgeye = null;
		for (int i = 0; i < magic.length; i++)
			magic[i] = null;
		for (int i = 0; i < deepLow.length; i++)
			deepLow[i] = null;
		for (int i = 0; i < deepLowAnim.length; i++)
			deepLowAnim[i] = null;

		for (int i = 0; i < mImgChakra.length; i++)
			mImgChakra[i] = null;
		for (int i = 0; i < mImgGanga.length; i++)
			mImgGanga[i] = null;
	}

	SimplePlane mTex_Logo, mTex_exit, mImg_About;
	int imageCreation = 0;

	/**
	 * imageCreation stays 0 while loading and becomes 1 at the end. If a loader throws, it stays
	 * 0, because createImage has no catch of its own.
	 */
	void createImage() {
		imageCreation = 0;
		// Screen 2 is the front page: it drops the about, logo and aarti text images before
		// rebuilding the front set.
		if (M.GameScreen == 2) {
			mImg_About = null;
			mTex_Logo = null;
			mAartiEng = null;
			mAartiHindi =null;
			frontCreateImage();
		}
		// Screen 3 loads the whole game set first and only then frees the front page.
		if (M.GameScreen == 3) {
			panel = add("panel/penal.png");
			box1 = add("panel/box1.png");
			box2 = add("panel/box2.png");
			deepDeep = add("deep/deep.png");
			base = add("base.png");
			agarbatti_stand = add("agarbatti/agarbatti_stand.png");
			jalKalash = add("jal/jalKalash.png");
			final_bell = add("bell/final_bell.png");
			aartiMain = add("aarti/aartiMain.png");
			
			// Fifteen panel icons, read from item1.png through item15.png; index i uses file i +
			// 1.
			panelItem = new SimplePlane[15];
			for (int i = 0; i < panelItem.length; i++)
				panelItem[i] = add(("panel/item") + (i + 1) + (".png"));

			mImg_shivbg = add("shivbg.png");
			mImg_shivbg1 = add("bg.png");
			mImgeye = add("eye.png");

			magic();
			deepLow();
			deepLowAnim();
			chakra();
			ganga();
			
			nullFront();		
		}
		// Screen 4 loads only the info image, and screen 7 loads the English and Hindi aarti
		// images.
		if(M.GameScreen==4){
			mImg_About = add("info.jpg");
		}
		if(M.GameScreen==7){
			mAartiEng=add("english.jpg");
			mAartiHindi=add("hindi.jpg");
		}
		imageCreation = 1;
	}

	/**
	 * divya and frontText are loaded only when null. After nullFront has run they are reloaded;
	 * otherwise, for example when screen 2 is reached again without passing screen 3, the existing
	 * planes are reused.
	 */
	void frontCreateImage() {

		frontTrishul();
		frontRase();
		frontStar();
		if (divya==null)
			divya = add("front/divya.png");
		if (frontText ==null)
			frontText = add("front/text.png");
		fronttwoeye = add("front/eye.png");
		frontteesriAnkh = add("front/teesriAnkh.png");
		mImg_menu = add("front/menu.jpg");
		
		frontMenuItem();
		frontPageAnim();
		frontpageopen();
	}

	/**
	 * Cuts a horizontal strip into 5 equal frames. Frame i starts at width*i/5 and is width/5
	 * wide. For a 502-pixel strip each frame is 100 wide and they start at 0, 100, 200, 301 and
	 * 401, so one column is left out. A missing asset gives a null bitmap, and getWidth then
	 * throws NullPointerException to the caller.
	 */
	void frontPageAnim() {
		frontPageAnim = new SimplePlane[5];
		Bitmap b = LoadImgfromAsset("front/pageAnim.png");
		for (int i = 0; i < frontPageAnim.length; i++) {
			// The array was allocated just above, so this check always passes and every frame is
			// created.
			if (frontPageAnim[i] == null) {
				frontPageAnim[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth()* i / frontPageAnim.length, 0, b.getWidth()/ frontPageAnim.length, b.getHeight(), null, true));
			}
		}
	}

	/**
	 * Same horizontal split as frontPageAnim, with 3 frames.
	 */
	void frontpageopen() {
		frontpageopen = new SimplePlane[3];
		Bitmap b = LoadImgfromAsset("front/pageOpen.png");
		for (int i = 0; i < frontpageopen.length; i++) {
			if (frontpageopen[i] == null) {
				frontpageopen[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth()* i / frontpageopen.length, 0, b.getWidth()/ frontpageopen.length, b.getHeight(), null, true));
			}
		}
	}

	/**
	 * Splits vertically instead: each of the 5 menu icons is a full-width row, height/5 tall,
	 * starting at height*i/5.
	 */
	void frontMenuItem() {
		frontMenuItem = new SimplePlane[5];
		Bitmap b = LoadImgfromAsset("front/menuicon.png");
		for (int i = 0; i < frontMenuItem.length; i++) {
			if (frontMenuItem[i] == null) {
				frontMenuItem[i] = addBitmap(Bitmap.createBitmap(b, 0,
						b.getHeight() * i / frontMenuItem.length, b.getWidth(),
						b.getHeight() / frontMenuItem.length, null, true));
			}
		}
	}

	/**
	 * Five star frames from one horizontal strip.
	 */
	void frontStar() {
		frontStar = new SimplePlane[5];
		Bitmap b = LoadImgfromAsset("front/star.png");
		for (int i = 0; i < frontStar.length; i++) {
			if (frontStar[i] == null) {
				frontStar[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
						/ frontStar.length, 0, b.getWidth() / frontStar.length,
						b.getHeight(), null, true));
			}
		}
	}

	/**
	 * Eight trishul frames. Width/8 is rounded down, so a few right-edge pixels may fall outside
	 * every frame.
	 */
	void frontTrishul() {
		frontTrishul = new SimplePlane[8];
		Bitmap b = LoadImgfromAsset("front/trishul.png");

		for (int i = 0; i < frontTrishul.length; i++) {
			if (frontTrishul[i] == null) {
				frontTrishul[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth()
						* i / frontTrishul.length, 0, b.getWidth()
						/ frontTrishul.length, b.getHeight(), null, true));
			}
		}
	}

	void frontRase() {
		frontrase = new SimplePlane[3];
		Bitmap b = LoadImgfromAsset("front/rase.png");

		for (int i = 0; i < frontrase.length; i++) {
			if (frontrase[i] == null) {
				frontrase[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
						/ frontrase.length, 0, b.getWidth() / frontrase.length,
						b.getHeight(), null, true));
			}
		}
	}

	SimplePlane panel;
	int small = 0;

	/**
	 * Nine frames for the magic effect, loaded only on screen 3.
	 */
	void magic() {
		magic = new SimplePlane[9];
		Bitmap b = LoadImgfromAsset("magic.png");
		for (int i = 0; i < magic.length; i++) {
			if (magic[i] == null) {
				magic[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
						/ magic.length, 0, b.getWidth() / magic.length,
						b.getHeight(), null, true));

			}
		}
	}

	/**
	 * Five lamp frames and, in deepLowAnim below, two animation frames, each cut from its own
	 * strip.
	 */
	void deepLow() {
		deepLow = new SimplePlane[5];
		Bitmap b = LoadImgfromAsset("deep/low.png");
		for (int i = 0; i < deepLow.length; i++) {
			if (deepLow[i] == null) {
				deepLow[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
						/ deepLow.length, 0, b.getWidth() / deepLow.length,
						b.getHeight(), null, true));

			}
		}
	}

	void deepLowAnim() {
		deepLowAnim = new SimplePlane[2];
		Bitmap b = LoadImgfromAsset("deep/low_anim.png");
		for (int i = 0; i < deepLowAnim.length; i++) {
			if (deepLowAnim[i] == null) {
				deepLowAnim[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth()
						* i / deepLowAnim.length, 0,
						b.getWidth() / deepLowAnim.length, b.getHeight(), null,
						true));

			}
		}
	}

	// Agarbatti image
	void agarbattiStick() {
		// Five stick frames. agarbattiSmoke has six and agarbattiFire five, all from horizontal
		// strips.
		agarbattiStick = new SimplePlane[5];
		Bitmap b = LoadImgfromAsset("agarbatti/stick.png");
		for (int i = 0; i < agarbattiStick.length; i++) {
			if (agarbattiStick[i] == null) {
				agarbattiStick[i] = addBitmap(Bitmap.createBitmap(b, b
						.getWidth()
						* i / agarbattiStick.length, 0, b.getWidth()
						/ agarbattiStick.length, b.getHeight(), null, true));

			}
		}
	}

	void agarbattiSmoke() {
		agarbattiSmoke = new SimplePlane[6];
		Bitmap b = LoadImgfromAsset("agarbatti/smok.png");
		for (int i = 0; i < agarbattiSmoke.length; i++) {
			if (agarbattiSmoke[i] == null) {
				agarbattiSmoke[i] = addBitmap(Bitmap.createBitmap(b, b
						.getWidth()
						* i / agarbattiSmoke.length, 0, b.getWidth()
						/ agarbattiSmoke.length, b.getHeight(), null, true));

			}
		}

	}

	void agarbattiFire() {
		agarbattiFire = new SimplePlane[5];
		Bitmap b = LoadImgfromAsset("agarbatti/fire.png");
		for (int i = 0; i < agarbattiFire.length; i++) {
			if (agarbattiFire[i] == null) {
				agarbattiFire[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth()
						* i / agarbattiFire.length, 0,
						b.getWidth() / agarbattiFire.length, b.getHeight(),
						null, true));

			}
		}
	}

	// Jal Image
	void jalanim() {
		// Water pour frames: 5 here, 3 tilted kalash frames, 4 frames on the idol and 5 water
		// frames, each from its own strip.
		jalanim = new SimplePlane[5];
		Bitmap b = LoadImgfromAsset("jal/jalanim.png");
		for (int i = 0; i < jalanim.length; i++) {
			if (jalanim[i] == null) {
				jalanim[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
						/ jalanim.length, 0, b.getWidth() / jalanim.length,
						b.getHeight(), null, true));

			}
		}
	}

	void jalKalashtircha() {
		jalKalashtircha = new SimplePlane[3];
		Bitmap b = LoadImgfromAsset("jal/jalKalashtircha.png");
		for (int i = 0; i < jalKalashtircha.length; i++) {
			if (jalKalashtircha[i] == null) {
				jalKalashtircha[i] = addBitmap(Bitmap.createBitmap(b, b
						.getWidth()
						* i / jalKalashtircha.length, 0, b.getWidth()
						/ jalKalashtircha.length, b.getHeight(), null, true));

			}
		}
	}

	void jalshivaAnim() {
		jalshivaAnim = new SimplePlane[4];
		Bitmap b = LoadImgfromAsset("jal/jalshivaAnim.png");
		for (int i = 0; i < jalshivaAnim.length; i++) {
			if (jalshivaAnim[i] == null) {
				jalshivaAnim[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth()
						* i / jalshivaAnim.length, 0,
						b.getWidth() / jalshivaAnim.length, b.getHeight(),
						null, true));

			}
		}
	}

	// Jal Image
	void jalwater() {
		jalwater = new SimplePlane[5];
		Bitmap b = LoadImgfromAsset("jal/jalwater.png");
		for (int i = 0; i < jalwater.length; i++) {
			if (jalwater[i] == null) {
				jalwater[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
						/ jalwater.length, 0, b.getWidth() / jalwater.length,
						b.getHeight(), null, true));

			}
		}
	}

	// Dahi Image
	void dahiAnim() {
		// The curd set uses the same frame counts as the water set: 5, 3, 4 and 5.
		dahiAnim = new SimplePlane[5];
		Bitmap b = LoadImgfromAsset("dahi/dahiAnim.png");
		for (int i = 0; i < dahiAnim.length; i++) {
			if (dahiAnim[i] == null) {
				dahiAnim[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
						/ dahiAnim.length, 0, b.getWidth() / dahiAnim.length,
						b.getHeight(), null, true));

			}
		}
	}

	void dahiKalashTircha() {
		dahiKalashTircha = new SimplePlane[3];
		Bitmap b = LoadImgfromAsset("dahi/dahiKalashTircha.png");
		for (int i = 0; i < dahiKalashTircha.length; i++) {
			if (dahiKalashTircha[i] == null) {
				dahiKalashTircha[i] = addBitmap(Bitmap.createBitmap(b, b
						.getWidth()
						* i / dahiKalashTircha.length, 0, b.getWidth()
						/ dahiKalashTircha.length, b.getHeight(), null, true));

			}
		}
	}

	void dahiShivaAnim() {
		dahiShivaAnim = new SimplePlane[4];
		Bitmap b = LoadImgfromAsset("dahi/dahiShivaAnim.png");
		for (int i = 0; i < dahiShivaAnim.length; i++) {
			if (dahiShivaAnim[i] == null) {
				dahiShivaAnim[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth()
						* i / dahiShivaAnim.length, 0,
						b.getWidth() / dahiShivaAnim.length, b.getHeight(),
						null, true));

			}
		}
	}

	void dahiWater() {
		dahiWater = new SimplePlane[5];
		Bitmap b = LoadImgfromAsset("dahi/dahiWater.png");
		for (int i = 0; i < dahiWater.length; i++) {
			if (dahiWater[i] == null) {
				dahiWater[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
						/ dahiWater.length, 0, b.getWidth() / dahiWater.length,
						b.getHeight(), null, true));

			}
		}
	}

	// Bhabhut Image
	void bhabhutAnim() {
		// The ash set again uses 5, 3, 4 and 5 frames.
		bhabhutAnim = new SimplePlane[5];
		Bitmap b = LoadImgfromAsset("bhabhut/bhabhutAnim.png");
		for (int i = 0; i < bhabhutAnim.length; i++) {
			if (bhabhutAnim[i] == null) {
				bhabhutAnim[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth()
						* i / bhabhutAnim.length, 0,
						b.getWidth() / bhabhutAnim.length, b.getHeight(), null,
						true));

			}
		}
	}

	void bhabhutTirchaKalash() {
		bhabhutTirchaKalash = new SimplePlane[3];
		Bitmap b = LoadImgfromAsset("bhabhut/bhabhutTirchaKalash.png");
		for (int i = 0; i < bhabhutTirchaKalash.length; i++) {
			if (bhabhutTirchaKalash[i] == null) {
				bhabhutTirchaKalash[i] = addBitmap(Bitmap.createBitmap(b, b
						.getWidth()
						* i / bhabhutTirchaKalash.length, 0, b.getWidth()
						/ bhabhutTirchaKalash.length, b.getHeight(), null, true));

			}
		}
	}

	void bhabhutShivAnim() {
		bhabhutShivAnim = new SimplePlane[4];
		Bitmap b = LoadImgfromAsset("bhabhut/bhabhutShivAnim.png");
		for (int i = 0; i < bhabhutShivAnim.length; i++) {
			if (bhabhutShivAnim[i] == null) {
				bhabhutShivAnim[i] = addBitmap(Bitmap.createBitmap(b, b
						.getWidth()
						* i / bhabhutShivAnim.length, 0, b.getWidth()
						/ bhabhutShivAnim.length, b.getHeight(), null, true));

			}
		}
	}

	void bhabhutJal() {
		bhabhutJal = new SimplePlane[5];
		Bitmap b = LoadImgfromAsset("bhabhut/bhabhutJal.png");
		for (int i = 0; i < bhabhutJal.length; i++) {
			if (bhabhutJal[i] == null) {
				bhabhutJal[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth()
						* i / bhabhutJal.length, 0,
						b.getWidth() / bhabhutJal.length, b.getHeight(), null,
						true));

			}
		}
	}

	// Garland Image
	void malaAnim() {
		malaAnim = new SimplePlane[5];
		Bitmap b = LoadImgfromAsset("garland/malaAnim.png");
		for (int i = 0; i < malaAnim.length; i++) {
			if (malaAnim[i] == null) {
				malaAnim[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
						/ malaAnim.length, 0, b.getWidth() / malaAnim.length,
						b.getHeight(), null, true));

			}
		}
	}

	void mala() {
		// Eight garland frames.
		mala = new SimplePlane[8];
		Bitmap b = LoadImgfromAsset("garland/mala.png");
		for (int i = 0; i < mala.length; i++) {
			if (mala[i] == null) {
				mala[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
						/ mala.length, 0, b.getWidth() / mala.length, b
						.getHeight(), null, true));

			}
		}
		// Keeps the last garland frame the first time only, so later calls leave the earlier plane
		// in malamala.
		if(malamala==null)
			malamala=mala[mala.length - 1];
	}

	// Bhang
	void bhangAnim() {
		// Five-frame strips loaded from the asset root rather than a subfolder, as are fhalAnim
		// and bhogAnim.
		bhangAnim = new SimplePlane[5];
		Bitmap b = LoadImgfromAsset("bhangAnim.png");
		for (int i = 0; i < bhangAnim.length; i++) {
			if (bhangAnim[i] == null) {
				bhangAnim[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
						/ bhangAnim.length, 0, b.getWidth() / bhangAnim.length,
						b.getHeight(), null, true));

			}
		}
	}

	// Fhal
	void fhalAnim() {
		fhalAnim = new SimplePlane[5];
		Bitmap b = LoadImgfromAsset("fhalAnim.png");
		for (int i = 0; i < fhalAnim.length; i++) {
			if (fhalAnim[i] == null) {
				fhalAnim[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
						/ fhalAnim.length, 0, b.getWidth() / fhalAnim.length,
						b.getHeight(), null, true));

			}
		}
	}

	// Bhog
	void bhogAnim() {
		bhogAnim = new SimplePlane[5];
		Bitmap b = LoadImgfromAsset("bhogAnim.png");
		for (int i = 0; i < bhogAnim.length; i++) {
			if (bhogAnim[i] == null) {
				bhogAnim[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
						/ bhogAnim.length, 0, b.getWidth() / bhogAnim.length, b
						.getHeight(), null, true));

			}
		}
	}

	// Bell
	void bellAnim() {
		// Five bell frames; bellAnimAnim below cuts eight.
		bellAnim = new SimplePlane[5];
		Bitmap b = LoadImgfromAsset("bell/bellAnim.png");
		for (int i = 0; i < bellAnim.length; i++) {
			if (bellAnim[i] == null) {
				bellAnim[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
						/ bellAnim.length, 0, b.getWidth() / bellAnim.length, b
						.getHeight(), null, true));

			}
		}
	}

	void bellAnimAnim() {
		bellAnimAnim = new SimplePlane[8];
		Bitmap b = LoadImgfromAsset("bell/bellAnimAnim.png");
		for (int i = 0; i < bellAnimAnim.length; i++) {
			if (bellAnimAnim[i] == null) {
				bellAnimAnim[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth()
						* i / bellAnimAnim.length, 0,
						b.getWidth() / bellAnimAnim.length, b.getHeight(),
						null, true));

			}
		}
	}

	// Aarti Image
	void aartiAnim() {
		// Five aarti frames.
		aartiAnim = new SimplePlane[5];
		Bitmap b = LoadImgfromAsset("aarti/aartiAnim.png");
		for (int i = 0; i < aartiAnim.length; i++) {
			if (aartiAnim[i] == null) {
				aartiAnim[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
						/ aartiAnim.length, 0, b.getWidth() / aartiAnim.length,
						b.getHeight(), null, true));

			}
		}
	}
	
	
	// Om Image
		void omom() {
			// The om set uses 6, 5, 9 and 3 frames in omom, omAnim, omEarth and omRase.
			omom = new SimplePlane[6];
			Bitmap b = LoadImgfromAsset("om/omom.png");
			for (int i = 0; i < omom.length; i++) {
				if (omom[i] == null) {
					omom[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
							/ omom.length, 0, b.getWidth() / omom.length,
							b.getHeight(), null, true));

				}
			}
		}
		void omAnim() {
			omAnim = new SimplePlane[5];
			Bitmap b = LoadImgfromAsset("om/omAnim.png");
			for (int i = 0; i < omAnim.length; i++) {
				if (omAnim[i] == null) {
					omAnim[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
							/ omAnim.length, 0, b.getWidth() / omAnim.length,
							b.getHeight(), null, true));

				}
			}
		}
		void omEarth() {
			omEarth = new SimplePlane[9];
			Bitmap b = LoadImgfromAsset("om/omEarth.png");
			for (int i = 0; i < omEarth.length; i++) {
				if (omEarth[i] == null) {
					omEarth[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
							/ omEarth.length, 0, b.getWidth() / omEarth.length,
							b.getHeight(), null, true));

				}
			}
		}
		void omRase() {
			omRase = new SimplePlane[3];
			Bitmap b = LoadImgfromAsset("om/omRase.png");
			for (int i = 0; i < omRase.length; i++) {
				if (omRase[i] == null) {
					omRase[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
							/ omRase.length, 0, b.getWidth() / omRase.length,
							b.getHeight(), null, true));

				}
			}
		}

	// Chakra
	SimplePlane[] mImgChakra;

	/**
	 * Unlike the other loaders, it has no null check and always creates all three frames; ganga
	 * below works the same way.
	 */
	void chakra() {
		mImgChakra = new SimplePlane[3];
		Bitmap b = LoadImgfromAsset("chakra.png");
		for (int i = 0; i < mImgChakra.length; i++) {

			mImgChakra[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
					/ mImgChakra.length, 0, b.getWidth() / mImgChakra.length, b
					.getHeight(), null, true));

		}
	}

	// Ganga
	SimplePlane[] mImgGanga;

	void ganga() {
		mImgGanga = new SimplePlane[3];
		Bitmap b = LoadImgfromAsset("ganga.png");
		for (int i = 0; i < mImgGanga.length; i++) {

			mImgGanga[i] = addBitmap(Bitmap.createBitmap(b, b.getWidth() * i
					/ mImgGanga.length, 0, b.getWidth() / mImgGanga.length, b
					.getHeight(), null, true));

		}
	}

	/**
	 * Restores the start of a round. Lamps, incense, kalashes, fruit and aarti start near y =
	 * -0.6, and the garland starts higher at -0.3. mPlayer must already exist.
	 */
	void reset() {
		deepX1 = 0f;
		deepX2 = 0f;
		deepX3 = 0f;
		agarBattiX = 0f;
		agarBattiY = -0.6f;
		jalKalashX = 0f;
		jalKalashY = -0.57f;
		dahiKalashX = 0f;
		dahiKalashY = -0.5f;
		bhabhutKalashX = 0f;
		bhabhutKalashY = -0.57f;
		deepY1 = -0.6f;
		deepY2 = -0.6f;

		malaX = 0;
		malaY = -0.3f;

		bhangX = 0;
		bhangY = -0.55f;

		fhalX = 0;
		fhalY = -0.6f;
		
		bhogX = 0;
		bhogY = -0.55f;

		bellX = 0;
		bellY = -0.5f;

		aartiX = 0;
		aartiY = -0.6f;
		
		aartiAngle = -360;

		animFlag = false;
		magicAnimFlag = false;
		deepFlag = 1;
		agarbattiFlag = 2;
		jalFlag = 3;
		dahiFlag = 4;
		bhabhutFlag = 5;
		malaFlag = 6;
		billPatraFlag = 7;
		dhatooraFlag = 8;
		phoolFlag = 9;
		bhangFlag = 10;
		fhalFlag = 11;
		bhogFlag = 12;
		bellFlag = 13;
		aartiFlag = 14;
		runningAnim=0;
		// Puts the player ball back at its start; mPlayerPos holds the same y, -0.63, as the ball.
		mPlayer.setBall(0.5f, -0.63f, 0f, 0.02f, 0);
		mPlayerPosition = 0;
		mPlayerPos = -0.63f;
		small = 0;
		FeetDist = 0;
	}

	boolean animFlag = false;
	boolean englishFlag=true;
	
	int mMenuSel=0;
	int mPlayerPosition = 0;
	float mPlayerPos = -0.63f;
	int FeetDist = 0;
	int resumeCounter = 0;
	
	/**
	 * GL callbacks do not run on the UI thread, and Android views must only be changed on their UI
	 * thread. This Handler runs on the looper of the thread that built the renderer, and the
	 * visibility change is posted to it.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.what carries View.VISIBLE or View.INVISIBLE, as sent from onDrawFrame.
			mStart.adView.setVisibility(msg.what);
		}
	};

	/**
	 * Clears the buffers, resets the modelview and lets Group draw. It then updates the ad and
	 * sleeps to hold the frame rate.
	 */
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();
		mGame.draw(gl);
		if (mStart.adView != null) {
			// For the first 51 frames counted by resumeCounter, the ad is kept hidden; after that
			// it is shown. A message is sent only when the current visibility differs, so the
			// handler is not flooded every frame.
			if (resumeCounter > 50) {
				if (mStart.adView.getVisibility() == View.INVISIBLE) {
					try {
						handler.sendEmptyMessage(View.VISIBLE);
					} catch (Exception e) {
					}
				}
			} else {
				if (mStart.adView.getVisibility() == View.VISIBLE) {
					try {
						handler.sendEmptyMessage(View.INVISIBLE);
					} catch (Exception e) {
					}
				}
			}
		}
		resumeCounter++;
		// Makes each frame last at least 170 ms, or about 5.9 frames per second. If drawing took
		// 50 ms, the thread sleeps 120 ms; if it took 200 ms, there is no sleep.
		long dt = System.currentTimeMillis() - startTime;
		if (dt < 170) {
			try {
				Thread.sleep(170 - dt);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Taken after the sleep, so the next frame's measurement covers only its own work.
		startTime = System.currentTimeMillis();
	}

	/**
	 * Both matrices are identity, so geometry is in normalized coordinates from -1 to 1 and
	 * stretches to whatever aspect ratio the viewport has.
	 */
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	/**
	 * Depth test with LEQUAL lets a later sprite at equal depth overwrite an earlier one, so draw
	 * order decides what ends up on top.
	 */
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glClearColor(0f, 0f, 0f, 0.5f);
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glClearDepthf(1.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
	}

	/**
	 * Sizes the plane relative to a 480x800 reference screen. A 240x400 image gives 0.5 by 0.5. If
	 * the asset fails to load, ima is null, the exception is swallowed, and null is returned.
	 */
	SimplePlane add(String path) {
		SimplePlane plane = null;
		Bitmap ima = LoadImgfromAsset(path);
		try {
			plane = new SimplePlane(1f, 1f, ima.getWidth() / 480f,
					ima.getHeight() / 800f);
			plane.loadBitmap(ima);
		} catch (Exception e) {
		}
		return plane;
	}

	/**
	 * Same sizing as add, for frames already cut from a strip. A null bitmap returns a null plane.
	 */
	SimplePlane addBitmap(Bitmap ima) {
		SimplePlane plane = null;
		try {
			plane = new SimplePlane(1f, 1f, ima.getWidth() / 480f,
					ima.getHeight() / 800f);
			plane.loadBitmap(ima);
		} catch (Exception e) {
		}
		return plane;
	}

	/**
	 * Returns null when the asset is missing or cannot be decoded. The stream is closed only on
	 * the path where open succeeds and nothing throws.
	 */
	Bitmap LoadImgfromAsset(String path) {
		Bitmap image = null;
		InputStream is = null;
		try {
			is = mContext.getAssets().open(path);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
		}
		return image;
	}

}
