/*
 * Runs a screen-driven puja app: draw and TouchEvent both branch on M.GameScreen, and the touch
 * handlers change that value to move between the logo, menu, about, aarti-text and play screens.
 * In play, each tap on the first panel slot while nothing is animating raises mGr.runningAnim by
 * one. It loads that step's frames with createImage, drops frames of steps whose flag reads 0 with
 * nullImages, and sets mGr.animFlag. DrawGamePlay then advances that step one frame per call
 * through animPhase, dummyCounter and mGr.runningAnimCounter until the step clears its own flag
 * and animFlag. Most state lives in GameRender fields, so those counters must be reset whenever a
 * step starts.
 */
package com.b2w.lordshivapooja;

import android.view.MotionEvent;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

/**
 * Owns the per-screen drawing and touch handling, and reads and writes GameRender's images,
 * positions and flags directly. Every counter here advances once per draw call, so the speed of
 * each animation depends on how often draw is called.
 */
public class Group extends Mesh {
	GameRender mGr = null;
	int count = 0;
	/**
	 * Frame counter for the logo screen. It is reset when draw leaves the logo.
	 */
	int cnt, cnt1;
	int i;
	/**
	 * Pressed button on the about and aarti screens: 100 is the back button and 2000 is the
	 * language switch. It is cleared on release.
	 */
	int mOSel = 0;
	int maxZoomIn = 50;
	int maxZoomOut = 10;
	int currentZoomLevel = 20;
	Float x = 0f;

	/**
	 * Counts every DrawMenu call. Looping menu frames are picked as menuCounter modulo each
	 * array's length, so they cycle without ever going out of range.
	 */
	int menuCounter = 0;
	/**
	 * Frame index inside the current intro stage. Each stage sets it back to 0 when it hands over
	 * to the next stage.
	 */
	int menuCounter1 = 0;
	/**
	 * X position of the sliding title. It starts at 1.5 and drops 0.1 per menu frame while above
	 * -0.2, so the slide takes about 17 frames before the title is pinned at x 0.
	 */
	float frontTextX = 1.5f;
	/**
	 * Intro stage, from 0 to 5. It reaches 1 when the title stops, and 2, 3 and 4 as the rase,
	 * page and menu-item sequences finish. At 5 the finished menu stays on screen, and only then
	 * does HandleGameMenu accept button hits.
	 */
	int frontanimCounter = 0;
	int birdCount = 0;

	/**
	 * Frame counter for the looping play-screen backgrounds, such as the chakra, Ganga and lamp
	 * flames.
	 */
	int shivMainCounter = 0;
	/**
	 * Sub-phase of the offering step that is currently running. Each step sets it back to 0 when
	 * it finishes, so the next step starts at phase 0.
	 */
	int animPhase = 0;
	/**
	 * General frame counter inside a phase, used for hold times, tilt frames and lap counts.
	 * HandleGamePlay resets it to 0 when a new step starts.
	 */
	int dummyCounter;
	/**
	 * Records which menu button was released last: 1 for play, 2 for the aarti text and 3 for
	 * about.
	 */
	int textSection;
	public Group(GameRender _gameRender) {
		mGr = _gameRender;
		mRand = new Random();
	}

	/**
	 * Picks the drawing for the current M.GameScreen value. Screens 3 and 6 share DrawGamePlay,
	 * and screens 2 and 5 call M.stop on every frame they are shown.
	 */
	@Override
	public void draw(GL10 g) {
		switch (M.GameScreen) {
		case 0:
			mGr.mTex_Logo.draw(g);
			// The logo is drawn on two calls. The first only raises cnt to 1, and the second finds
			// cnt above 0, switches to the menu and sets cnt back to 0, after which the increment
			// below leaves it at 1.
			if (cnt > 0) {
				M.GameScreen = 2;
				cnt = 0;
			}
			cnt++;
			break;

		case 2:
			M.stop(mGr.mContext);

			// The menu is drawn only once mGr.imageCreation is 1. mGr.reset() below still runs on
			// every menu frame either way.
			if (mGr.imageCreation == 1) {
				DrawMenu(g);
			}
			mGr.reset();
			break;
		case 4:
			DrawAboutus(g);
			break;
		case 7:
			DrawAarti(g);
			break;
		// Screens 3 and 6 draw the same scene. Inside DrawGamePlay, only screen 3 also calls
		// gameLogic.
		case 3:
			if (mGr.imageCreation == 1) {
				DrawGamePlay(g);
			}
			break;

		case 6:
			if (mGr.imageCreation == 1) {
				DrawGamePlay(g);
			}
			break;
		case 5:
			M.stop(mGr.mContext);
			DrawGameOver(g);

			break;

		}
	}

	/**
	 * Loads the frames for the step mGr.runningAnim has just moved to. HandleGamePlay increments
	 * runningAnim first and calls this before nullImages, so the new step's images exist before
	 * DrawGamePlay indexes them on the next frame.
	 */
	void createImage() {

		if (mGr.runningAnim == 1) {
			mGr.deepLow();
		}
		if (mGr.runningAnim == 2) {
			mGr.agarbattiFire();
			mGr.agarbattiStick();
			mGr.agarbattiSmoke();

		}
		if (mGr.runningAnim == 3) {
			mGr.jalanim();
			mGr.jalKalashtircha();
			mGr.jalshivaAnim();
			mGr.jalwater();

		}
		if (mGr.runningAnim == 4) {
			mGr.dahiAnim();
			mGr.dahiKalashTircha();
			mGr.dahiShivaAnim();
			mGr.dahiWater();
		}
		if (mGr.runningAnim == 5) {
			mGr.bhabhutAnim();
			mGr.bhabhutTirchaKalash();
			mGr.bhabhutShivAnim();
			mGr.bhabhutJal();
		}
		if (mGr.runningAnim == 6) {
			mGr.malaAnim();
			mGr.mala();
		}
		// Steps 7 to 9 have no frame sequence. Each loads one or three still images that
		// DrawGamePlay draws once the matching flag reads 0.
		if (mGr.runningAnim == 7) {
			mGr.bellPatra = mGr.add("belptra.png");
		}
		if (mGr.runningAnim == 8) {
			mGr.dhatoora = mGr.add("dhatura.png");
		}
		if (mGr.runningAnim == 9) {
			mGr.bhool = mGr.add("flower.png");
			mGr.bhool1 = mGr.add("flower1.png");
			mGr.bhool2 = mGr.add("flower2.png");
		}
		if (mGr.runningAnim == 10) {
			mGr.bhangAnim();
		}
		if (mGr.runningAnim == 11) {
			mGr.fhalAnim();
		}
		if (mGr.runningAnim == 12) {
			mGr.bhogAnim();
		}
		if (mGr.runningAnim == 13) {
			mGr.bellAnim();
			mGr.bellAnimAnim();

		}
		// This block is keyed on mGr.aartiFlag rather than runningAnim, so the aarti frames load
		// whenever aartiFlag is 14 during a step change.
		if (mGr.aartiFlag == 14) {
			mGr.aartiAnim();
			mGr.omom();
			mGr.omAnim();
			mGr.omEarth();
			mGr.omRase();

		}
	}

	/**
	 * Sets array slots to null for every step whose flag reads 0. DrawGamePlay sets each step's
	 * flag to 0 when that step ends, so frames of finished steps become unreferenced. Arrays that
	 * DrawGamePlay keeps drawing after a step ends, such as agarbattiSmoke and deepLowAnim, are
	 * not touched here.
	 */
	void nullImages() {
		int i;
		if (mGr.deepFlag == 0) {
			for (i = 0; i < mGr.deepLow.length; i++) {
				mGr.deepLow[i] = null;
			}
		}
		if (mGr.agarbattiFlag == 0) {
			for (i = 0; i < mGr.agarbattiStick.length; i++) {
				mGr.agarbattiStick[i] = null;
			}
			for (i = 0; i < mGr.agarbattiFire.length; i++) {
				mGr.agarbattiFire[i] = null;
			}
		}
		if (mGr.jalFlag == 0) {
			for (i = 0; i < mGr.jalanim.length; i++) {
				mGr.jalanim[i] = null;
			}
			for (i = 0; i < mGr.jalKalashtircha.length; i++) {
				mGr.jalKalashtircha[i] = null;
			}
			for (i = 0; i < mGr.jalshivaAnim.length; i++) {
				mGr.jalshivaAnim[i] = null;
			}
			for (i = 0; i < mGr.jalwater.length; i++) {
				mGr.jalwater[i] = null;
			}
		}
		if (mGr.dahiFlag == 0) {
			for (i = 0; i < mGr.dahiAnim.length; i++) {
				mGr.dahiAnim[i] = null;
			}
			for (i = 0; i < mGr.dahiKalashTircha.length; i++) {
				mGr.dahiKalashTircha[i] = null;
			}
			for (i = 0; i < mGr.dahiShivaAnim.length; i++) {
				mGr.dahiShivaAnim[i] = null;
			}
			for (i = 0; i < mGr.dahiWater.length; i++) {
				mGr.dahiWater[i] = null;
			}

		}
		if (mGr.bhabhutFlag == 0) {
			for (i = 0; i < mGr.bhabhutAnim.length; i++) {
				mGr.bhabhutAnim[i] = null;
			}
			for (i = 0; i < mGr.bhabhutTirchaKalash.length; i++) {
				mGr.bhabhutTirchaKalash[i] = null;
			}
			for (i = 0; i < mGr.bhabhutShivAnim.length; i++) {
				mGr.bhabhutShivAnim[i] = null;
			}
			for (i = 0; i < mGr.bhabhutJal.length; i++) {
				mGr.bhabhutJal[i] = null;
			}
		}
		if (mGr.malaFlag == 0) {
			for (i = 0; i < mGr.mala.length; i++) {
				mGr.mala[i] = null;
			}
			for (i = 0; i < mGr.malaAnim.length; i++) {
				mGr.malaAnim[i] = null;
			}
		}
		if (mGr.bhangFlag == 0) {
			for (i = 0; i < mGr.bhangAnim.length; i++) {
				mGr.bhangAnim[i] = null;
			}

		}
		// This loop stops one element short, so the final fhalAnim slot keeps its image.
		if (mGr.fhalFlag == 0) {
			for (i = 0; i < mGr.fhalAnim.length - 1; i++) {
				mGr.fhalAnim[i] = null;
			}
		}
		if (mGr.bhogFlag == 0) {
			for (i = 0; i < mGr.bhogAnim.length; i++) {
				mGr.bhogAnim[i] = null;
			}
		}
		if (mGr.bellFlag == 0) {
			for (i = 0; i < mGr.bellAnim.length; i++) {
				mGr.bellAnim[i] = null;
			}
			for (i = 0; i < mGr.bellAnimAnim.length; i++) {
				mGr.bellAnimAnim[i] = null;
			}
		}
		if (mGr.aartiFlag == 0) {
			for (i = 0; i < mGr.aartiAnim.length; i++) {
				mGr.aartiAnim[i] = null;
			}
			for (i = 0; i < mGr.omom.length; i++) {
				mGr.omom[i] = null;
			}
			for (i = 0; i < mGr.omAnim.length; i++) {
				mGr.omAnim[i] = null;
			}
			for (i = 0; i < mGr.omEarth.length; i++) {
				mGr.omEarth[i] = null;
			}
			for (i = 0; i < mGr.omRase.length; i++) {
				mGr.omRase[i] = null;
			}
		}

	}

	Random mRand;

	/**
	 * Draws the animated title screen. The trishul, eye and stars loop on menuCounter, while the
	 * intro stages run once in order on menuCounter1 and frontanimCounter.
	 */
	void DrawMenu(GL10 gl) {
		if (mGr.mImg_menu != null) {
			mGr.mImg_menu.draw(gl);
		}
		// fronttrishul
		if (mGr.frontTrishul[menuCounter % mGr.frontTrishul.length] != null) {
			mGr.frontTrishul[menuCounter % mGr.frontTrishul.length].drawPos(gl,
					0.65f, -0.05f);
		}

		// front2eye-----
		if (menuCounter % 4 == 0) {
			// fronttwoeye
			if (mGr.fronttwoeye != null)
				mGr.fronttwoeye.drawPos(gl, -.11f, .105f);
		}

		// front star anim
		if (mGr.frontStar[menuCounter % mGr.frontStar.length] != null) {
			mGr.frontStar[menuCounter % mGr.frontStar.length]
					.drawPos(gl, -0.7f, 0);
		}
		// Draws the same star frame a second time at another position, so both stars animate in
		// step.
		if (mGr.frontStar[menuCounter % mGr.frontStar.length] != null) {
			mGr.frontStar[menuCounter % mGr.frontStar.length].drawPos(gl, .3f,
					0.6f);
		}
		// Incremented before the stage logic, so the eye blink and star loops keep running in
		// every stage.
		menuCounter++;
		// front text anim
		if (frontTextX > -0.2f) {
			// The position is reduced before drawing, so the first frame already shows the title
			// at 1.4.
			frontTextX -= 0.1f;
			if (mGr.frontText != null) {
				mGr.frontText.drawPos(gl, frontTextX, .75f);
			}
		} else {
			if (mGr.frontText != null) {
				mGr.frontText.drawPos(gl, 0.0f, .75f);
			}
			// Moves on to stage 1 only from stage 0, so the later stages are not reset once the
			// title has settled.
			if (frontanimCounter == 0) {
				frontanimCounter = 1;
			}
		}

		// front teesri ankh
		if (frontanimCounter == 1) {
			// Stage 1 shows the third eye and plays each rase frame once. For example, with three
			// frames it draws indices 0, 1 and 2, and at index 2 the check below moves to stage 2.
			if (mGr.frontteesriAnkh != null)
				mGr.frontteesriAnkh.drawPos(gl, -0.15f, .23f);

			// rase
			if (mGr.frontrase != null) {
				mGr.frontrase[menuCounter1 % mGr.frontrase.length].drawPos(gl,
						-0.14f, -0.4f);
			}

			// The stage checks that follow are separate ifs. When a stage ends, the next stage
			// draws its first frame in this same call, so there is no blank frame between
			// sequences.
			if (menuCounter1 < mGr.frontrase.length - 1) {
				menuCounter1++;
			} else {
				frontanimCounter = 2;
				menuCounter1 = 0;
			}

		}

		// Stage 2 plays each frontPageAnim frame once at the bottom, then hands over to stage 3.
		if (frontanimCounter == 2) {
			// open page anim
			if (menuCounter1 < mGr.frontPageAnim.length) {
				if (mGr.frontPageAnim != null) {
					mGr.frontPageAnim[menuCounter1 % mGr.frontPageAnim.length]
							.drawPos(gl, 0f, -.88f);
				}
				menuCounter1++;
			} else {
				frontanimCounter = 3;
				menuCounter1 = 0;
			}
		}
		if (frontanimCounter == 3) {
			// menu anim
			if (menuCounter1 < mGr.frontpageopen.length) {
				if (mGr.frontpageopen != null) {
					mGr.frontpageopen[menuCounter1 % mGr.frontpageopen.length]
							.drawPos(gl, 0f, -.88f);
				}
				menuCounter1++;
			} else {
				frontanimCounter = 4;
				menuCounter1 = 0;
			}
		}

		// Stage 4 keeps frontpageopen[2] as the backdrop while the menu items play in. This needs
		// at least three page frames.
		if (frontanimCounter == 4) {
			if (mGr.frontpageopen != null) {
				mGr.frontpageopen[2].drawPos(gl, 0f, -.88f);
			}
			if (menuCounter1 < mGr.frontMenuItem.length) {
				if (mGr.frontMenuItem != null) {
					mGr.frontMenuItem[menuCounter1 % mGr.frontMenuItem.length]
							.drawPos(gl, 0f, -.88f);
				}
				menuCounter1++;
			} else {
				frontanimCounter = 5;
				menuCounter1 = 0;
			}
		}
		// Final resting menu: page frame 2 with menu item frame 4. This needs at least five
		// menu-item frames, and it keeps frontanimCounter at 5, which is what enables the menu hit
		// tests.
		if (frontanimCounter == 5) {
			if(mGr.frontpageopen[2]!=null)
			mGr.frontpageopen[2].drawPos(gl, 0f, -.88f);
			if(mGr.frontMenuItem[4]!=null){
			mGr.frontMenuItem[4].drawPos(gl, 0f, -.88f);
			}
		}

	}

	/**
	 * Draws the about image with a back button in the lower right corner.
	 */
	void DrawAboutus(GL10 gl) {
		if (mGr.mImg_About != null) {
			mGr.mImg_About.draw(gl);
		}

		if (mGr.mImg_back != null) {
			mGr.mImg_back.drawPos(gl, 0.9f, -0.93f);
		}
		// While the back button is pressed, it is drawn again at 1.1 times its size as a press
		// highlight.
		if (mOSel == 100) {
			drawImgScale(gl, mGr.mImg_back, 1.1f, 0.9f, -0.93f);
		}
	}

	/**
	 * englishFlag picks both the aarti text image and the button shown at (0.4, -0.85). That
	 * button offers the other language, and HandleGameAbout hit-tests the same spot.
	 */
	void DrawAarti(GL10 gl) {
		if (mGr.englishFlag) {
			if (mGr.mAartiEng != null) {
				mGr.mAartiEng.drawPos(gl, 0, 0);
			}

			if (mGr.mSelectHindi != null) {
				mGr.mSelectHindi.drawPos(gl, .4f, -.85f);
			}
		} else {
			if (mGr.mAartiHindi != null) {
				mGr.mAartiHindi.drawPos(gl, 0, 0);
			}
			if (mGr.mSelectEng != null) {
				mGr.mSelectEng.drawPos(gl, .4f, -.85f);
			}
		}

		if (mGr.mImg_back != null) {
			mGr.mImg_back.drawPos(gl, 0.9f, -0.93f);
		}
		if (mOSel == 100) {
			drawImgScale(gl, mGr.mImg_back, 1.1f, 0.9f, -0.93f);
		}
	}

	void gameLogic() {

	}

	/**
	 * Axis-aligned box test with each box given by its origin and size. The comparisons are
	 * strict, so boxes that only touch do not count. For example, a at x 0 with width 1 and b at x
	 * 1 gives 1 > 1, which is false.
	 */
	boolean Rect2RectIntersection(float ax, float ay, float adx, float ady,
			float bx, float by, float bdx, float bdy) {
		return (ax + adx) > bx && (ay + ady) > by && (bx + bdx) > ax
				&& (by + bdy) > ay;
	}

	/**
	 * Draws the offering panel: a box and an icon per slot, with offerings already made dropping
	 * off the left.
	 */
	void drawPanel(GL10 gl) {
		if (mGr.panel != null) {
			mGr.panel.drawPos(gl, 0, -0.87f);
		}

		// Draws 14 - runningAnim slots, and slot k shows panelItem[k + runningAnim]. At step 0 it
		// shows items 0 to 13. After three taps it shows 11 slots holding items 3 to 13, so the
		// next offering always sits in the leftmost slot at x -0.765, which is the spot
		// HandleGamePlay hit-tests.
		for (int k = 0; k < 14 - mGr.runningAnim; k++) {
			if (mGr.box1 != null) {
				mGr.box1.drawPos(gl, -0.765f + (k * (mGr.box1.width() + .03f)),
						-0.87f);
			}

			if (mGr.panelItem[k + mGr.runningAnim] != null) {
				mGr.panelItem[k + mGr.runningAnim].drawPos(gl, -0.765f + (k
						* (mGr.box1.width() + .03f)), -0.87f);
			}
		}

	}

	void DrawGameOver(GL10 gl) {
		mGr.mImg_shivbg.draw(gl);
		drawPanel(gl);
	}

	/**
	 * Plays the magic effect before each step. Its frames run once in order, then magic[0..3]
	 * loops until magicAnim passes magic.length + 5. For example, with 8 frames it draws frames 0
	 * to 7, then six looped frames, and clears magicAnimFlag after the 14th draw.
	 */
	void magicAnim(GL10 gl) {
		if (mGr.magicAnim < mGr.magic.length) {
			mGr.magic[mGr.magicAnim % mGr.magic.length].drawPos(gl, 0, -0.55f);

			mGr.magicAnim++;
		} else {
			// The loop uses modulo 4, so the magic array needs at least four frames.
			mGr.magic[mGr.magicAnim % 4].drawPos(gl, 0, -0.55f);

			mGr.magicAnim++;
		}
		// Once this flag is false, DrawGamePlay starts running the step's own phases on the
		// following frames.
		if (mGr.magicAnim > 5 + mGr.magic.length)
			mGr.magicAnimFlag = false;
	}

	/**
	 * Draws the puja scene in layers: the background loops, then the items that finished steps
	 * leave in place, then the active step (with the magic effect first), and the panel last so it
	 * sits on top.
	 */
	void DrawGamePlay(GL10 gl) {
		if (M.GameScreen == 3) {

			gameLogic();
		}
		// Wraps the frame counter so the modulo indexing works on small numbers.
		if (shivMainCounter > 5000)
			shivMainCounter = 0;
		mGr.mImg_exit.drawPos(gl, 0.9f, -0.93f);
		mGr.mImg_shivbg1.drawPos(gl, 0f, .8f);

		mGr.mImgChakra[shivMainCounter % mGr.mImgChakra.length].drawPos(gl, 0f, .8f);
		mGr.mImg_shivbg.draw(gl);
		// The eye overlay appears one frame in six, which makes it blink.
		if (shivMainCounter % 6 == 0) {
			mGr.mImgeye.drawPos(gl, 0f, .632f);
		}
		mGr.mImgGanga[shivMainCounter % mGr.mImgGanga.length].drawPos(gl, .22f, .78f);
		mGr.agarbatti_stand.drawPos(gl, -0.86f, -.65f);
		mGr.deepDeep.drawPos(gl, -0.55f, -.68f);
		mGr.base.drawPos(gl, 0f, -.7f);

		// deep anim
		if (mGr.deepFlag == 0) {

			// The blocks from here to the fhal block draw each finished step's lasting result at
			// the final position its animation left in GameRender, for example the three lamps at
			// deepX1, deepX2 and deepX3.
			mGr.deepLowAnim[shivMainCounter % mGr.deepLowAnim.length].drawPos(gl, mGr.deepX1,
					mGr.deepY1);
			mGr.deepLowAnim[shivMainCounter % mGr.deepLowAnim.length].drawPos(gl, mGr.deepX2,
					mGr.deepY1);
			mGr.deepLowAnim[shivMainCounter % mGr.deepLowAnim.length].drawPos(gl, mGr.deepX3,
					mGr.deepY2);
		}

		// agarbatti smoke
		if (mGr.agarbattiFlag == 0) {
			// The smoke is drawn just above and left of where the incense ended, and keeps looping
			// on shivMainCounter.
			mGr.agarbattiSmoke[shivMainCounter % mGr.agarbattiSmoke.length]
					.drawPos(gl, mGr.agarBattiX - .06f, mGr.agarBattiY + .15f);
		}

		// jal
		if (mGr.jalFlag == 0) {
			mGr.jalKalash.drawPos(gl, mGr.jalKalashX, mGr.jalKalashY - .05f);
		}
		if (mGr.malaFlag == 0)
			mGr.malamala.drawPos(gl, mGr.malaX, mGr.malaY);
		// billpatra
		if (mGr.billPatraFlag == 0) {
			mGr.bellPatra.drawPos(gl, 0, -.2f);
		}
		// dhatoora
		if (mGr.dhatooraFlag == 0) {
			mGr.dhatoora.drawPos(gl, 0, -.2f);
		}
		// phool
		if (mGr.phoolFlag == 0) {
			mGr.bhool2.drawPos(gl, 0, -.2f);
			mGr.bhool1.drawPos(gl, 0, -.46f);
			mGr.bhool.drawPos(gl, -.3f, -.6f);
			mGr.bhool1.drawPos(gl, .4f, -.55f);
		}
		// bell
		if (mGr.bellFlag == 0) {
			mGr.final_bell.drawPos(gl, mGr.bellX, mGr.bellY - 0.1f);
		}

		// fhal
		if (mGr.fhalFlag == 0) {
			mGr.fhalAnim[4].drawPos(gl, mGr.fhalX, mGr.fhalY);
		}
		// Incremented before the step phases, which use their own counters instead of this one.
		shivMainCounter++;
		// =============================for Anim======================
		if (mGr.animFlag) {
			// A step's phases start only after magicAnim has cleared magicAnimFlag, so the effect
			// always comes first.
			if (mGr.magicAnimFlag) {
				magicAnim(gl);

			} else {
				switch (mGr.runningAnim) {
				case 1:
					// Lamp step: plays deepLow once at the centre, holds the last frame, then
					// spreads three copies outward.
					if (mGr.runningAnimCounter < mGr.deepLow.length) {
						mGr.deepLow[mGr.runningAnimCounter
								% mGr.deepLow.length].drawPos(gl, 0, -.6f);
						mGr.runningAnimCounter++;

					} else {
						dummyCounter++;
						// dummyCounter is raised before the test, so the hold lasts four frames
						// (values 1 to 4).
						if (dummyCounter < 5) {
							mGr.deepLow[mGr.deepLow.length - 1].drawPos(gl, 0,
									-.6f);

						} else {
							// Each frame moves the third lamp left toward -0.38 while raising it
							// slightly, and lifts the pair toward 0.58. The pair starts spreading
							// to ±0.85 only after deepY1 passes 0.
							if (mGr.deepFlag != 0) {
								if (mGr.deepX3 > -.38f) {
									mGr.deepX3 = mGr.deepX3 - 0.05f;
									mGr.deepY2 = mGr.deepY2 + 0.005f;
								}
								if (mGr.deepY1 < (.58)) {
									mGr.deepY1 = mGr.deepY1 + 0.05f;
								}
								if (mGr.deepY1 > 0) {
									if (mGr.deepX1 > -(.85)) {
										mGr.deepX1 = mGr.deepX1 - 0.05f;
									}
									if (mGr.deepX2 < (.85)) {
										mGr.deepX2 = mGr.deepX2 + 0.05f;
									}
								}

								// Ends the step once the pair is high and far enough left.
								// deepFlag 0 then hands the drawing to the looping deepLowAnim
								// block above, at the positions reached here.
								if (mGr.deepY1 > .58 && mGr.deepX1 < -0.85f) {
									mGr.deepFlag = 0;
									mGr.animFlag = false;
									animPhase = 0;
								}
								mGr.deepLow[mGr.deepLow.length - 1].drawPos(gl,
										mGr.deepX1, mGr.deepY1);
								mGr.deepLow[mGr.deepLow.length - 1].drawPos(gl,
										mGr.deepX2, mGr.deepY1);
								mGr.deepLow[mGr.deepLow.length - 1].drawPos(gl,
										mGr.deepX3, mGr.deepY2);
							}
						}
					}
					break;
				case 2:
					// Incense step: plays the stick frames, then the fire frames. The fire frames
					// are indexed by the still-rising runningAnimCounter modulo their length, so
					// they keep cycling.
					if (mGr.agarbattiFlag == 2) {
						mGr.runningAnimCounter++;
						if (mGr.runningAnimCounter < mGr.agarbattiStick.length) {
							mGr.agarbattiStick[mGr.runningAnimCounter
									% mGr.agarbattiStick.length].drawPos(gl,
									mGr.agarBattiX, mGr.agarBattiY);

						} else {
							dummyCounter++;
							// Fire burns in place for 11 frames, then the stick moves left and up
							// in steps of 0.05 toward (-0.78, -0.48).
							if (dummyCounter < 12) {
								mGr.agarbattiFire[mGr.runningAnimCounter
										% mGr.agarbattiFire.length].drawPos(gl,
										mGr.agarBattiX, mGr.agarBattiY);

							} else {
								if (mGr.agarBattiX > -.78) {
									mGr.agarBattiX = mGr.agarBattiX - 0.05f;
								}
								if (mGr.agarBattiY < (-.48)) {
									mGr.agarBattiY = mGr.agarBattiY + 0.05f;
								}
								mGr.agarbattiFire[mGr.runningAnimCounter
										% mGr.agarbattiFire.length].drawPos(gl,
										mGr.agarBattiX, mGr.agarBattiY);
								// Ends only when both coordinates have reached their targets. The
								// smoke block above then takes over at the stick's final position.
								if (mGr.agarBattiX <= (-.78)
										&& mGr.agarBattiY >= (-.48)) {
									mGr.agarbattiFlag = 0;
									mGr.animFlag = false;
									animPhase = 0;
								}
							}
						}
					}
					break;
				case 3:
					// Water step, in phases. Phase 0 plays jalanim once. Phase 1 moves the pot up
					// and right. Phase 2 tilts it and slides it left. Phase 3 pours. Phase 4
					// untilts the pot and carries it off to the right.
					if (mGr.jalFlag == 3) {
						if (mGr.runningAnimCounter < mGr.jalanim.length
								&& animPhase == 0) {
							mGr.jalanim[mGr.runningAnimCounter
									% mGr.jalanim.length].drawPos(gl,
									mGr.jalKalashX, mGr.jalKalashY);
							mGr.runningAnimCounter++;
							if (mGr.runningAnimCounter >= mGr.jalanim.length) {
								animPhase = 1;
							}
						} else if (animPhase == 1) {
							// Each axis moves by 0.05 until it passes its target. The phase ends
							// as soon as either coordinate has gone past.
							if (mGr.jalKalashX < (.30f)) {
								mGr.jalKalashX = mGr.jalKalashX + 0.05f;
							}
							if (mGr.jalKalashY < (-.139f)) {
								mGr.jalKalashY = mGr.jalKalashY + 0.05f;
							}
							mGr.jalanim[mGr.jalanim.length - 1].drawPos(gl,
									mGr.jalKalashX, mGr.jalKalashY);
							if (mGr.jalKalashX > .3f || mGr.jalKalashY > -.139f) {
								animPhase = 2;
							}
						} else if (animPhase == 2) {
							// Tilt frames 0 and 1 take one frame each, and then the tilted pot
							// slides left until X reaches 0.13.
							if (dummyCounter < 2) {
								mGr.jalKalashtircha[dummyCounter
										% mGr.jalKalashtircha.length].drawPos(
										gl, mGr.jalKalashX, mGr.jalKalashY);
								dummyCounter++;
							} else {
								if (mGr.jalKalashX > .130f) {
									mGr.jalKalashX = mGr.jalKalashX - 0.05f;
									mGr.jalKalashtircha[mGr.jalKalashtircha.length - 1]
											.drawPos(gl, mGr.jalKalashX,
													mGr.jalKalashY);
									if (mGr.jalKalashX <= .130f) {
										animPhase = 3;
									}
								}
							}
						} else if (animPhase == 3) {
							// dummyCounter enters this phase at 2, so the pour runs about 29
							// frames: frames 3 to 31, with water and Shiva frames picked by
							// dummyCounter modulo their lengths.
							dummyCounter++;
							mGr.jalKalashtircha[mGr.jalKalashtircha.length - 1]
									.drawPos(gl, mGr.jalKalashX,
											mGr.jalKalashY - 0.03f);
							mGr.jalwater[dummyCounter % mGr.jalwater.length]
									.drawPos(gl, 0, -.178f);
							mGr.jalshivaAnim[dummyCounter
									% mGr.jalshivaAnim.length].drawPos(gl, 0,
									-.33f);
							if (dummyCounter > 30) {
								animPhase = 4;
								mGr.runningAnimCounter = 2;
							}
						} else if (animPhase == 4) {
							// Setting runningAnimCounter to 2 makes this phase draw tilt frames 2
							// and then 1, which needs at least three tilt frames. After that the
							// pot moves right and down, and the step ends past (0.60, -0.53).
							if (mGr.runningAnimCounter > 0) {
								mGr.jalKalashtircha[mGr.runningAnimCounter]
										.drawPos(gl, mGr.jalKalashX,
												mGr.jalKalashY - 0.03f);
								mGr.runningAnimCounter--;
							} else {
								if (mGr.jalKalashX < .60f) {
									mGr.jalKalashX = mGr.jalKalashX + 0.05f;
								}
								if (mGr.jalKalashY > (-.53)) {
									mGr.jalKalashY = mGr.jalKalashY - 0.05f;
								}
								mGr.jalanim[mGr.jalanim.length - 1].drawPos(gl,
										mGr.jalKalashX, mGr.jalKalashY);
								if (mGr.jalKalashX > .60f
										&& mGr.jalKalashY < -0.53f) {
									mGr.jalFlag = 0;
									mGr.animFlag = false;
									animPhase = 0;
								}
							}
						}
					}
					break;
				case 4:
					// Curd step, with the same first four phases as the water step. It returns the
					// pot to (0, -0.5) instead, and adds phase 5.
					if (mGr.dahiFlag == 4) {
						if (mGr.runningAnimCounter < mGr.dahiAnim.length
								&& animPhase == 0) {
							mGr.dahiAnim[mGr.runningAnimCounter
									% mGr.dahiAnim.length].drawPos(gl,
									mGr.dahiKalashX, mGr.dahiKalashY);
							mGr.runningAnimCounter++;
							if (mGr.runningAnimCounter >= mGr.dahiAnim.length) {
								animPhase = 1;
							}
						} else if (animPhase == 1) {
							if (mGr.dahiKalashX < (.30f)) {
								mGr.dahiKalashX = mGr.dahiKalashX + 0.05f;
							}
							if (mGr.dahiKalashY < (-.139f)) {
								mGr.dahiKalashY = mGr.dahiKalashY + 0.05f;
							}
							mGr.dahiAnim[mGr.dahiAnim.length - 1].drawPos(gl,
									mGr.dahiKalashX, mGr.dahiKalashY);
							if (mGr.dahiKalashX > .3f || mGr.dahiKalashY > -.139f) {
								animPhase = 2;
							}
						} else if (animPhase == 2) {
							if (dummyCounter < 2) {
								mGr.dahiKalashTircha[dummyCounter
										% mGr.dahiKalashTircha.length]
										.drawPos(gl, mGr.dahiKalashX,
												mGr.dahiKalashY);
								dummyCounter++;
							} else {
								if (mGr.dahiKalashX > .13f) {
									mGr.dahiKalashX = mGr.dahiKalashX - 0.05f;
									mGr.dahiKalashTircha[mGr.dahiKalashTircha.length - 1]
											.drawPos(gl, mGr.dahiKalashX,
													mGr.dahiKalashY);
									if (mGr.dahiKalashX <= .13f) {
										animPhase = 3;
									}
								}
							}
						} else if (animPhase == 3) {
							dummyCounter++;
							mGr.dahiKalashTircha[mGr.dahiKalashTircha.length - 1]
									.drawPos(gl, mGr.dahiKalashX + .02f,
											mGr.dahiKalashY - 0.01f);
							mGr.dahiWater[dummyCounter % mGr.dahiWater.length]
									.drawPos(gl, 0, -.178f);
							mGr.dahiShivaAnim[dummyCounter
									% mGr.dahiShivaAnim.length].drawPos(gl, 0,
									-.33f);
							if (dummyCounter > 30) {
								animPhase = 4;
								mGr.runningAnimCounter = 2;
							}
						} else if (animPhase == 4) {
							if (mGr.runningAnimCounter > 0) {
								mGr.dahiKalashTircha[mGr.runningAnimCounter]
										.drawPos(gl, mGr.dahiKalashX,
												mGr.dahiKalashY - 0.03f);
								mGr.runningAnimCounter--;
							} else {
								if (mGr.dahiKalashX > 0.0f) {
									mGr.dahiKalashX = mGr.dahiKalashX - 0.05f;
								}
								if (mGr.dahiKalashY > (-.5)) {
									mGr.dahiKalashY = mGr.dahiKalashY - 0.05f;
								}
								mGr.dahiAnim[mGr.dahiAnim.length - 1].drawPos(
										gl, mGr.dahiKalashX, mGr.dahiKalashY);
								if (mGr.dahiKalashX <= 0.0f
										&& mGr.dahiKalashY <= -.5f) {
									animPhase = 5;
									mGr.runningAnimCounter = 4;
									dummyCounter = 0;
								}
							}
						} else if (animPhase == 5) {
							// Phase 5 plays dahiAnim backwards from index 4 to 0 before clearing
							// the flag, so dahiAnim needs at least five frames.
							mGr.dahiAnim[mGr.runningAnimCounter].drawPos(gl,
									mGr.dahiKalashX, mGr.dahiKalashY);
							if (mGr.runningAnimCounter > 0) {
								mGr.runningAnimCounter--;
							} else {
								mGr.dahiFlag = 0;
								mGr.animFlag = false;
								animPhase = 0;
							}
						}

					}
					break;
				case 5:
					// Ash step, a copy of the curd step with its own positions: the pot returns to
					// (0, -0.55) and the Shiva frames are drawn at -0.36.
					if (mGr.bhabhutFlag == 5) {
						if (mGr.runningAnimCounter < mGr.bhabhutAnim.length
								&& animPhase == 0) {
							mGr.bhabhutAnim[mGr.runningAnimCounter
									% mGr.bhabhutAnim.length].drawPos(gl,
									mGr.bhabhutKalashX, mGr.bhabhutKalashY);
							mGr.runningAnimCounter++;
							if (mGr.runningAnimCounter >= mGr.bhabhutAnim.length) {
								animPhase = 1;
							}
						} else if (animPhase == 1) {
							if (mGr.bhabhutKalashX < (.30f)) {
								mGr.bhabhutKalashX = mGr.bhabhutKalashX + 0.05f;
							}
							if (mGr.bhabhutKalashY < (-.139f)) {
								mGr.bhabhutKalashY = mGr.bhabhutKalashY + 0.05f;
							}
							mGr.bhabhutAnim[mGr.bhabhutAnim.length - 1]
									.drawPos(gl, mGr.bhabhutKalashX,
											mGr.bhabhutKalashY);
							if (mGr.bhabhutKalashX > .3f
									|| mGr.bhabhutKalashY > -.139f) {
								animPhase = 2;
							}
						} else if (animPhase == 2) {
							if (dummyCounter < 2) {
								mGr.bhabhutTirchaKalash[dummyCounter
										% mGr.bhabhutTirchaKalash.length]
										.drawPos(gl, mGr.bhabhutKalashX,
												mGr.bhabhutKalashY);
								dummyCounter++;
							} else {
								if (mGr.bhabhutKalashX > .13f) {
									mGr.bhabhutKalashX = mGr.bhabhutKalashX - 0.05f;
									mGr.bhabhutTirchaKalash[mGr.bhabhutTirchaKalash.length - 1]
											.drawPos(gl, mGr.bhabhutKalashX,
													mGr.bhabhutKalashY);
									if (mGr.bhabhutKalashX <= .130f) {
										animPhase = 3;
									}
								}
							}
						} else if (animPhase == 3) {
							dummyCounter++;
							mGr.bhabhutTirchaKalash[mGr.bhabhutTirchaKalash.length - 1]
									.drawPos(gl, mGr.bhabhutKalashX + .020f,
											mGr.bhabhutKalashY - 0.01f);
							mGr.bhabhutJal[dummyCounter % mGr.bhabhutJal.length]
									.drawPos(gl, 0, -.178f);
							mGr.bhabhutShivAnim[dummyCounter
									% mGr.bhabhutShivAnim.length].drawPos(gl,
									0, -.36f);
							if (dummyCounter > 30) {
								animPhase = 4;
								mGr.runningAnimCounter = 2;
							}
						} else if (animPhase == 4) {
							if (mGr.runningAnimCounter > 0) {
								mGr.bhabhutTirchaKalash[mGr.runningAnimCounter]
										.drawPos(gl, mGr.bhabhutKalashX,
												mGr.bhabhutKalashY - 0.03f);
								mGr.runningAnimCounter--;
							} else {
								if (mGr.bhabhutKalashX > 0.0f) {
									mGr.bhabhutKalashX = mGr.bhabhutKalashX - 0.05f;
								}
								if (mGr.bhabhutKalashY > (-.55)) {
									mGr.bhabhutKalashY = mGr.bhabhutKalashY - 0.05f;
								}
								mGr.bhabhutAnim[mGr.bhabhutAnim.length - 1]
										.drawPos(gl, mGr.bhabhutKalashX,
												mGr.bhabhutKalashY);
								if (mGr.bhabhutKalashX <= 0.0f
										&& mGr.bhabhutKalashY <= -.55f) {
									animPhase = 5;
									mGr.runningAnimCounter = 4;
									dummyCounter = 0;
								}
							}
						} else if (animPhase == 5) {
							mGr.bhabhutAnim[mGr.runningAnimCounter].drawPos(gl,
									mGr.bhabhutKalashX, mGr.bhabhutKalashY);
							if (mGr.runningAnimCounter > 0) {
								mGr.runningAnimCounter--;
							} else {
								mGr.bhabhutFlag = 0;
								mGr.animFlag = false;
								animPhase = 0;
							}
						}

					}
					break;
				case 6:
					// Garland step. Phase 0 plays malaAnim once. Phase 1 holds its last frame and,
					// after four frames, raises the garland toward y 0.6 while stepping through
					// the mala frames.
					if (mGr.malaFlag == 6) {
						if (mGr.runningAnimCounter < mGr.malaAnim.length
								&& animPhase == 0) {
							mGr.malaAnim[mGr.runningAnimCounter
									% mGr.malaAnim.length].drawPos(gl, 0, -.6f);
							mGr.runningAnimCounter++;
							if (mGr.runningAnimCounter >= mGr.malaAnim.length) {
								animPhase = 1;
								mGr.runningAnimCounter = 0;
							}
						} else if (animPhase == 1) {
							dummyCounter++;
							if (dummyCounter < 5) {
								mGr.malaAnim[mGr.malaAnim.length - 1].drawPos(
										gl, 0, -.6f);
							} else {
								mGr.malaAnim[mGr.malaAnim.length - 1].drawPos(
										gl, 0, -.6f);
								if (mGr.malaY < .6f) {
									mGr.malaY = mGr.malaY + 0.05f;
								}
								mGr.mala[mGr.runningAnimCounter].drawPos(gl,
										mGr.malaX, mGr.malaY);
								// The frame index stops at mala.length - 3. The phase ends only
								// when both the height and that frame index have been reached.
								if (mGr.runningAnimCounter < mGr.mala.length - 3)
									mGr.runningAnimCounter++;
								if (mGr.malaY >= .6f
										&& mGr.runningAnimCounter >= mGr.mala.length - 3) {
									animPhase = 2;

								}
							}
						} else if (animPhase == 2) {
							// Needs at least seven mala frames. malaY is set to 0.2 right away, so
							// the test below takes the else branch and the step ends in this same
							// frame, leaving malamala drawn at (malaX, 0.2).
							mGr.mala[6].drawPos(gl, mGr.malaX, mGr.malaY);
							mGr.malaY = 0.2f;
							if (mGr.malaY > .2f) {
								mGr.malaY = mGr.malaY - 0.05f;
							} else {
								mGr.malaFlag = 0;
								mGr.animFlag = false;
								animPhase = 0;
							}

						}
					}
					break;
				case 7:
					// Steps 7 to 9 have nothing to animate. Clearing the flag right away makes the
					// still images appear from the next frame through the blocks above.
					mGr.billPatraFlag = 0;
					mGr.animFlag = false;
					animPhase = 0;
					break;
				case 8:
					mGr.dhatooraFlag = 0;
					mGr.animFlag = false;
					animPhase = 0;

					break;
				case 9:

					mGr.phoolFlag = 0;
					mGr.animFlag = false;
					animPhase = 0;

					break;
				case 10:
					// Bhang step: plays its frames, lifts frame 4 to y 0.55, drops it to -0.55,
					// then plays frames 4 down to 0 and ends. This needs at least five frames.
					if (mGr.bhangFlag == 10) {
						if (mGr.runningAnimCounter < mGr.bhangAnim.length
								&& animPhase == 0) {
							mGr.bhangAnim[mGr.runningAnimCounter
									% mGr.bhangAnim.length].drawPos(gl,
									mGr.bhangX, mGr.bhangY);
							mGr.runningAnimCounter++;
							if (mGr.runningAnimCounter >= mGr.bhangAnim.length) {
								animPhase = 1;
								mGr.runningAnimCounter = 0;
								dummyCounter = 0;
							}
						} else if (animPhase == 1) {
							mGr.bhangAnim[4].drawPos(gl, mGr.bhangX, mGr.bhangY);
							if (mGr.bhangY < .55f) {
								mGr.bhangY = mGr.bhangY + 0.05f;
							} else
								animPhase = 2;

						} else if (animPhase == 2) {
							mGr.bhangAnim[4].drawPos(gl, mGr.bhangX, mGr.bhangY);
							if (mGr.bhangY > -.55f) {
								mGr.bhangY = mGr.bhangY - 0.05f;
							} else {
								animPhase = 3;
								mGr.runningAnimCounter = 4;
							}

						} else if (animPhase == 3) {
							mGr.bhangAnim[mGr.runningAnimCounter].drawPos(gl,
									mGr.bhangX, mGr.bhangY);
							if (mGr.runningAnimCounter > 0) {
								mGr.runningAnimCounter--;
							} else {
								mGr.bhangFlag = 0;
								mGr.animFlag = false;
								animPhase = 0;
							}
						}
					}
					break;
				case 11:
					// Fruit step: like the bhang step, but after rising it falls only to -0.12. It
					// then moves diagonally to (0.5, -0.7), where the lasting fhalAnim[4] block
					// above keeps drawing it.
					if (mGr.fhalFlag == 11) {
						if (mGr.runningAnimCounter < mGr.fhalAnim.length
								&& animPhase == 0) {
							mGr.fhalAnim[mGr.runningAnimCounter
									% mGr.fhalAnim.length].drawPos(gl,
									mGr.fhalX, mGr.fhalY);
							mGr.runningAnimCounter++;
							if (mGr.runningAnimCounter >= mGr.fhalAnim.length) {
								animPhase = 1;
								mGr.runningAnimCounter = 0;
								dummyCounter = 0;
							}
						} else if (animPhase == 1) {
							mGr.fhalAnim[4].drawPos(gl, mGr.fhalX, mGr.fhalY);

							if (mGr.fhalY < .55f) {
								mGr.fhalY = mGr.fhalY + 0.05f;
							} else
								animPhase = 2;

						} else if (animPhase == 2) {
							mGr.fhalAnim[4].drawPos(gl, mGr.fhalX, mGr.fhalY);
							if (mGr.fhalY > -.12f) {
								mGr.fhalY = mGr.fhalY - 0.05f;
							} else {
								animPhase = 3;
								mGr.runningAnimCounter = 4;
							}

						} else if (animPhase == 3) {
							if (mGr.fhalY > -.7f) {
								mGr.fhalY = mGr.fhalY - 0.05f;
							}
							if (mGr.fhalX < .5f) {
								mGr.fhalX = mGr.fhalX + 0.05f;
							}
							mGr.fhalAnim[4].drawPos(gl, mGr.fhalX, mGr.fhalY);
							if (mGr.fhalY <= -.7f && mGr.fhalX >= .5f) {
								mGr.fhalFlag = 0;
								mGr.animFlag = false;
								animPhase = 0;
							}
						}
					}
					break;
				case 12:
					// Food step, the same up, down and reverse pattern as the bhang step, using
					// the bhog positions.
					if (mGr.bhogFlag == 12) {
						if (mGr.runningAnimCounter < mGr.bhogAnim.length
								&& animPhase == 0) {
							mGr.bhogAnim[mGr.runningAnimCounter
									% mGr.bhogAnim.length].drawPos(gl,
									mGr.bhogX, mGr.bhogY);
							mGr.runningAnimCounter++;
							if (mGr.runningAnimCounter >= mGr.bhogAnim.length) {
								animPhase = 1;
								mGr.runningAnimCounter = 0;
								dummyCounter = 0;
							}
						} else if (animPhase == 1) {
							mGr.bhogAnim[4].drawPos(gl, mGr.bhogX, mGr.bhogY);

							if (mGr.bhogY < .55f) {
								mGr.bhogY = mGr.bhogY + 0.05f;
							} else
								animPhase = 2;

						} else if (animPhase == 2) {
							mGr.bhogAnim[4].drawPos(gl, mGr.bhogX, mGr.bhogY);
							if (mGr.bhogY > -.55f) {
								mGr.bhogY = mGr.bhogY - 0.05f;
							} else {
								animPhase = 3;
								mGr.runningAnimCounter = 4;
							}

						} else if (animPhase == 3) {
							mGr.bhogAnim[mGr.runningAnimCounter].drawPos(gl,
									mGr.bhogX, mGr.bhogY);

							if (mGr.runningAnimCounter > 0) {
								mGr.runningAnimCounter--;
							} else {
								mGr.bhogFlag = 0;
								mGr.animFlag = false;
								animPhase = 0;
							}
						}
					}
					break;
				case 13:
					// Bell step: plays bellAnim, raises the bell by 0.1, swings it with
					// bellAnimAnim, then moves it right and down to (0.8, -0.6), where final_bell
					// is drawn from then on.
					if (mGr.bellFlag == 13) {
						if (mGr.runningAnimCounter < mGr.bellAnim.length
								&& animPhase == 0) {
							mGr.bellAnim[mGr.runningAnimCounter
									% mGr.bellAnim.length].drawPos(gl,
									mGr.bellX, mGr.bellY);
							mGr.runningAnimCounter++;
							if (mGr.runningAnimCounter >= mGr.bellAnim.length) {
								animPhase = 1;
								mGr.runningAnimCounter = 0;
								dummyCounter = 0;
								mGr.bellY = mGr.bellY + 0.1f;
							}
						} else if (animPhase == 1) {

							// Swing trace with L frames. On pass 0, runningAnimCounter climbs to
							// L-1, then wraps to 0 and dummyCounter becomes 1. On pass 1 it climbs
							// to L-1 and dummyCounter becomes 2. The counter is still L-1, so the
							// next frame sets dummyCounter to 3 and wraps it again. That gives two
							// full sweeps before phase 2.
							if (dummyCounter % 2 == 0) {

								if (mGr.runningAnimCounter < mGr.bellAnimAnim.length - 1) {
									mGr.runningAnimCounter++;
								} else {
									dummyCounter++;
									mGr.runningAnimCounter = 0;
								}
							} else {
								if (mGr.runningAnimCounter < mGr.bellAnimAnim.length - 1) {
									mGr.runningAnimCounter++;
								} else {
									dummyCounter++;
								}
							}
							mGr.bellAnimAnim[mGr.runningAnimCounter].drawPos(
									gl, mGr.bellX, mGr.bellY);
							if (dummyCounter > 2) {
								animPhase = 2;
							}

						} else if (animPhase == 2) {
							// The bell first moves right to 0.60, then drops while moving further
							// right. The step ends only at x 0.8 or more and y -0.6 or less.
							if (mGr.bellX < .60) {
								mGr.bellX = mGr.bellX + 0.05f;
							} else {
								if (mGr.bellY > -.6f) {
									mGr.bellY = mGr.bellY - 0.05f;
								}
								if (mGr.bellX < 0.80) {
									mGr.bellX = mGr.bellX + 0.05f;
								}
							}
							mGr.bellAnimAnim[0]
									.drawPos(gl, mGr.bellX, mGr.bellY);
							if (mGr.bellX >= 0.8 && mGr.bellY <= -.6f) {
								mGr.bellFlag = 0;
								mGr.animFlag = false;
								animPhase = 0;
							}
						}
					}
					break;
				case 14:
					// Aarti step: plays aartiAnim, lifts the lamp to y -0.3, circles it around the
					// idol twice, lowers it, plays it backwards, then shows the Om rase, Om and
					// earth frames before returning to the menu.
					if (mGr.runningAnimCounter < mGr.aartiAnim.length
							&& animPhase == 0) {
						mGr.aartiAnim[mGr.runningAnimCounter
								% mGr.aartiAnim.length].drawPos(gl, mGr.aartiX,
								mGr.aartiY);
						mGr.runningAnimCounter++;
						if (mGr.runningAnimCounter >= mGr.aartiAnim.length) {
							animPhase = 1;
							mGr.runningAnimCounter = 0;
						}
					} else if (animPhase == 1) {
						if (mGr.aartiY < (-.3)) {
							mGr.aartiY = mGr.aartiY + 0.05f;
						} else {
							animPhase = 2;
						}
						mGr.aartiAnim[4].drawPos(gl, mGr.aartiX, mGr.aartiY);

					} else if (animPhase == 2) {

						mGr.aartiAnim[4].drawPos(gl, mGr.aartiX, mGr.aartiY);

						// move the aarti along a circle around the idol
						mGr.aartiAngle = mGr.aartiAngle - 0.1;
						// The circle is centred at (0, 0.1) with radius 0.45, so y ranges from
						// -0.35 to 0.55. Each step subtracts 0.1 rad from the angle, so one lap
						// takes about 63 frames.
						mGr.aartiX = (float) (.45f * Math.cos(mGr.aartiAngle));
						mGr.aartiY = (float) (.1f + .45f * Math
								.sin(mGr.aartiAngle));

						// runningAnimCounter works as a latch here. Reaching the bottom (y ≤
						// -0.34) counts a lap once, and the latch reopens only after the lamp
						// climbs back above 0.1. The second counted lap loads the front images,
						// centres the lamp on x 0 and moves to phase 3.
						if ((mGr.aartiY <= -.34f) && mGr.runningAnimCounter == 0) {
							dummyCounter++;
							mGr.runningAnimCounter = 1;
							if (dummyCounter >= 2) {
								mGr.frontCreateImage();
								animPhase = 3;
								dummyCounter = 0;
								mGr.runningAnimCounter = 0;
								mGr.aartiX = 0f;
							}
						} else {
							if (mGr.aartiY > .1f) {
								mGr.runningAnimCounter = 0;
							}
						}
					} else if (animPhase == 3) {
						// Lowers the lamp to y -0.5, then phase 4 plays aartiAnim from index 4
						// down to 0, which needs five frames.
						if (mGr.aartiY > -.5f) {
							mGr.aartiY = mGr.aartiY - 0.05f;
						} else {
							animPhase = 4;
							dummyCounter = 0;
							mGr.runningAnimCounter = 4;
						}

						mGr.aartiAnim[4].drawPos(gl, mGr.aartiX, mGr.aartiY);

					} else if (animPhase == 4) {

						mGr.aartiAnim[mGr.runningAnimCounter].drawPos(gl,
								mGr.aartiX, mGr.aartiY);
						if (mGr.runningAnimCounter > 0) {
							mGr.runningAnimCounter--;
						} else {
							animPhase = 5;
							mGr.runningAnimCounter = 0;
							dummyCounter = 0;
						}
					} else if (animPhase == 5) {
						// Phase 5 draws omRase frames 0 to 2 once, and phase 6 holds frame 2 while
						// omAnim plays once.
						mGr.omRase[mGr.runningAnimCounter].drawPos(gl, -.23f,
								-.15f);
						if (mGr.runningAnimCounter < 2) {
							mGr.runningAnimCounter++;
						} else {
							mGr.runningAnimCounter = 0;
							animPhase = 6;
						}
					} else if (animPhase == 6) {
						mGr.omRase[2].drawPos(gl, -.23f, -.15f);

						if (mGr.runningAnimCounter < mGr.omAnim.length) {
							mGr.omAnim[mGr.runningAnimCounter
									% mGr.omAnim.length].drawPos(gl, mGr.aartiX,
									mGr.aartiY);
							mGr.runningAnimCounter++;
							if (mGr.runningAnimCounter >= mGr.omAnim.length) {
								animPhase = 7;
								mGr.runningAnimCounter = 0;
								dummyCounter = 0;
							}
						}

					} else if (animPhase == 7) {
						mGr.omEarth[mGr.runningAnimCounter % mGr.omEarth.length]
								.drawPos(gl, mGr.aartiX, mGr.aartiY);
						mGr.omom[mGr.runningAnimCounter % mGr.omom.length]
								.drawPos(gl, mGr.aartiX, mGr.aartiY);

						mGr.runningAnimCounter++;
						dummyCounter++;
						// The earth and Om frames loop for 101 frames. The step then clears
						// aartiFlag, returns to menu screen 2 and releases the game images through
						// nullGameImage.
						if (dummyCounter > 100) {
							animPhase = 0;
							mGr.aartiFlag = 0;
							mGr.animFlag = false;
							M.GameScreen = 2;
							mGr.nullGameImage();
						}

					}
					break;

				}
			}
		}
		// Drawn last so the panel stays above every step animation.
		drawPanel(gl);
	}

	void drawNumber(GL10 gl, int no, float x, float y) {
	}

	/**
	 * Scales the image by the same factor on both axes around the given position.
	 */
	void drawImgScale(GL10 g, SimplePlane tex, float Scal, float x, float y) {
		tex.drawScal(g, Scal, Scal, x, y);
	}

	/**
	 * Draws the exit button, adding an enlarged copy at 1.2 times its size when mMenuSel is 100.
	 */
	void DrawBackBtn(GL10 gl) {
		mGr.mImg_exit.drawPos(gl, 0.9f, -0.93f);
		if (mGr.mMenuSel == 100) {
			drawImgScale(gl, mGr.mImg_exit, 1.2f, 0.9f, -0.93f);
		}
	}

	/**
	 * Sends the event to the handler for the current screen. Screens 4 and 7 share one handler.
	 * Every path returns true.
	 */
	public boolean TouchEvent(MotionEvent event) {

		switch (M.GameScreen) {
		case 1:
			// On screen 1, any finger release goes to the menu.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				M.GameScreen = 2;
			}
			break;
		case 2:
			HandleGameMenu(event);
			break;
		case 4: {
			HandleGameAbout(event);
		}
			break;
		case 7: {
			HandleGameAbout(event);
		}
			break;
		case 3:
			HandleGamePlay(event);
			break;
		case 6:
			HandleGamePlay(event);
			break;
		case 5:
			HandleGameOver(event);
			break;
		}

		return true;
	}

	/**
	 * Press handling for the about and aarti screens. Every event type, including down and move,
	 * can set mOSel. mOSel changes only on a hit or on release, so a press that starts on a button
	 * and slides off still acts when the finger lifts.
	 */
	boolean HandleGameAbout(MotionEvent event) {
		if (CircRectsOverlap(0.9f, -0.93f,
				mGr.mImg_exit.width() / 2, mGr.mImg_exit.Height() / 2,
				screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)) {
			mOSel = 100;
		}

		if (CircRectsOverlap(.4f,-.85f, mGr.mSelectHindi.width() / 2,
				mGr.mSelectHindi.Height() / 2, screen2worldX(event.getX()),
				screen2worldY(event.getY()), 0.05f)) {
			mOSel = 2000;
		}


		// Acts only on release, and then clears the selection whichever button was hit.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (mOSel == 100) {
				M.GameScreen = 2;
			}
			// The language button keeps screen 7 and flips englishFlag. DrawAarti then swaps both
			// the text image and the button.
			if(mOSel==2000){
				M.GameScreen = 7;
				if(mGr.englishFlag){
					mGr.englishFlag=false;
				}else
					mGr.englishFlag=true;
			}
			mOSel = 0;
		}
		return true;
	}

	/**
	 * Menu touch handling. The three buttons at x -0.6, 0 and 0.6 are hit-tested with the size of
	 * mGr.divya, and only after the intro has reached stage 5.
	 */
	boolean HandleGameMenu(MotionEvent event) {
		if (frontanimCounter == 5) {
			if (CircRectsOverlap(-.60f, -.88f, mGr.divya.width() / 2,
					mGr.divya.Height() / 2, screen2worldX(event.getX()),
					screen2worldY(event.getY()), 0.05f)) {
				mGr.mMenuSel = 3;
			} else if (CircRectsOverlap(.0f, -.88f, mGr.divya.width() / 2,	mGr.divya.Height() / 2, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)) {
				mGr.mMenuSel = 2;
			} else if (CircRectsOverlap(.60f, -.88f, mGr.divya.width() / 2, mGr.divya.Height() / 2, screen2worldX(event.getX()), screen2worldY(event.getY()), 0.05f)) {
				mGr.mMenuSel = 1;
			}

		}

		// Release opens the chosen screen: 1 starts play with the aarti music, 2 opens the aarti
		// text and 3 opens about. mMenuSel is then cleared for every value.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (mGr.mMenuSel) {
			case 1:
				M.GameScreen = 3;
				M.play(mGr.mContext, R.drawable.aarti);
				mGr.createImage();
				// Sleeps 50 ms after loading images, and ignores any interruption.
				try {
					Thread.sleep(50);
				} catch (Exception e) {
				}
				textSection = 1;
				break;
			case 2:
				M.GameScreen = 7;
				mGr.createImage();
				try {
					Thread.sleep(50);
				} catch (Exception e) {
				}
				textSection = 2;
				break;
			case 3:
				M.GameScreen = 4;
				mGr.createImage();
				try {
					Thread.sleep(50);
				} catch (Exception e) {
				}
				textSection = 3;
				break;
			}
			mGr.mMenuSel = 0;
		}
		return true;
	}

	boolean HandleGameOver(MotionEvent event) {

		return true;
	}

	/**
	 * Play touch handling. A hit on the leftmost panel slot starts the next offering step, and a
	 * release acts on mGr.mSel.
	 */
	boolean HandleGamePlay(MotionEvent event) {
		float x,y;
		x=-0.765f;
		y=-.87f;

		// A tap is ignored while any step is animating. animFlag is set on the first hit, so later
		// move and up events of the same touch cannot start a second step.
		if(!mGr.animFlag)
		{
			if (CircRectsOverlap(x, y,
					mGr.box1.width() / 2, mGr.box1.Height() / 2,
					screen2worldX(event.getX()), screen2worldY(event.getY()),
					0.05f)) {
				// Resets every per-step counter so that magicAnim and the new step's phase 0 start
				// from the beginning.
				mGr.animFlag = true;
				mGr.runningAnim += 1;
				mGr.runningAnimCounter = 0;
				mGr.magicAnim = 0;
				dummyCounter = 0;
				mGr.magicAnimFlag = true;
				// Must follow the runningAnim increment: createImage loads frames for the new step
				// value, and nullImages then drops frames of steps whose flags read 0.
				createImage();
				nullImages();

			}
		}
		// mSel is read and cleared only on release. Choice 2 toggles M.musicOn and starts or
		// stops the music to match.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			switch (mGr.mSel) {
			case 1: {
				// Choice 1 switches to screen 6, where DrawGamePlay skips gameLogic, and stops the
				// music.
				M.GameScreen = 6;
				M.playStop();
				mGr.mSel = 0;
			}
				break;
			case 2: {
				M.musicOn =!M.musicOn;

				if(M.musicOn){
					M.play(mGr.mContext, R.drawable.aarti);
				}else {
					M.playStop();
				}
				mGr.mSel = 0;
			}
				break;
			case 3: {
				// Choice 3 returns to screen 3 and restarts the music only if M.musicOn is set.
				M.GameScreen = 3;
				if(M.musicOn)
				M.play(mGr.mContext, R.drawable.aarti);
				mGr.mSel = 0;

			}
				break;

			}

		}
		return true;
	}

	/**
	 * Maps a pixel x to world space from -1 to 1. For example, with a width of 800, x 600 gives
	 * (0.75 - 0.5) × 2 = 0.5.
	 */
	float screen2worldX(float a) {
		return (((a / M.ScreenWidth) - 0.5f) * (2f));
	}

	/**
	 * Same mapping with the sign flipped so that up is positive. For example, with a height of
	 * 480, y 120 gives (0.25 - 0.5) × -2 = 0.5.
	 */
	float screen2worldY(float b) {
		return (((b / M.ScreenHeight) - 0.5f) * (-2f));
	}

	/**
	 * Box test rather than a true circle test: the rectangle's half-sizes are widened by the
	 * radius and the point is checked against each axis, so corner areas count as hits. For
	 * example, a half-width of 0.05 with radius 0.05 accepts any |x - CRX| ≤ 0.1.
	 */
	boolean CircRectsOverlap(double CRX, double CRY, double CRDX, double CRDY, double centerX, double centerY, double radius) {
		if (Math.abs(centerX - CRX) <= CRDX + radius
				&& Math.abs(centerY - CRY) <= CRDY + radius) {
			return true;
		} else
			return false;
	}

}
