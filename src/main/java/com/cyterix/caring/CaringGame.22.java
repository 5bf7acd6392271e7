package com.cyterix.caring;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PImage;

public class CaringGame extends PApplet {

	ImgList imgList;

	Minim minim;
	AudioSample seAtack;
	AudioSample seMahou;
	AudioSample seSP;
	AudioSample seBM;
	
	Minim aminim = null; // Android Minim Instance
	
	float size = 0;

	String STATE = "START";

	int stage_num = 0;
	int[] WAZA1, WAZA2, WAZA4;
	int chara_flag;
	class Minim {
		ArrayList<AudioPlayer> players = new ArrayList<AudioPlayer>();
		ArrayList<AudioSample> samples = new ArrayList<AudioSample>();
		
		final int SOUNDPOOL_MAX = 32;
		
		SoundPool sp;

		Minim(PApplet p) {
			assert(aminim != null);
			// AudioSample reaches the SoundPool through aminim, so a Minim must exist before any
			// sample is loaded or triggered.
			aminim = this;
			sp = new SoundPool(SOUNDPOOL_MAX, AudioManager.STREAM_MUSIC, 0);
		}

		public AudioPlayer loadFile(String fileName) {
			return loadFile(fileName, 2048);
		}

		/**
		 * The buffer argument is not used by AudioPlayer.
		 */
		public AudioPlayer loadFile(String fileName, int buffer) {
			AudioPlayer ap = new AudioPlayer(fileName);
			players.add(ap);
			return ap;
		}
		public AudioSample loadSample(String fileName) {
			return loadSample(fileName, 1024);
		}

		public AudioSample loadSample(String fileName, int buffer) {
			// Each sample takes the next slot number, and that number goes to SoundPool.load as
			// its priority argument. Every call adds a new slot, including repeated calls to
			// Battle_SE.
			int spNo = samples.size(); 
			// This check runs only when Java assertions are enabled.
			assert(spNo < SOUNDPOOL_MAX);
			AudioSample as = new AudioSample(spNo, fileName);
			samples.add(as);
			return as;
		}
		public void onSystemPause() {
			for(AudioPlayer ap : players) {
				ap.onSystemPause();
			}
			for(AudioSample as : samples) {
				as.onSystemPause();
			}
		}
		public void onSystemResume() {
			for(AudioPlayer ap : players) {
				ap.onSystemResume();
			}
			for(AudioSample as : samples) {
				as.onSystemResume();
			}
		}
		public void onSystemStop() {
			for(AudioPlayer ap : players) {
				ap.onSystemResume();
			}
			for(AudioSample as : samples) {
				as.onSystemStop();
			}
			// After this, sp is null, so no sample may be loaded or triggered through this Minim.
			players.clear();
			samples.clear();
			sp.release();
			sp = null;
		}
	}
	
	
	class AudioPlayer {
		MediaPlayer mp;
		String fileName;
		int systemCurrentPos = -1;
		
		AudioPlayer(String fileName) {
			this.fileName = fileName;
			reload();
		}

		public void reload() {
			try {
				if (mp != null) {
					mp.release();
				}
				AssetFileDescriptor fd = getAssets().openFd(fileName);
				mp = new MediaPlayer();
				mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
				mp.prepare();
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		/**
		 * A stopped MediaPlayer has to be prepared again before seekTo and start will work on it.
		 */
		public void play() {
			if (isPlaying()) {
				mp.stop();
				try {
					mp.prepare();
				} catch (Exception e) {
				}
			}
			mp.seekTo(0);
			start();
		}

		public void loop() {
			mp.setLooping(true);
		}
	
		public void pause() {
			mp.pause();
		}

		public void start() {
			mp.start();
		}
		
		public boolean isPlaying() {
			return mp.isPlaying();
		}

		/**
		 * A position of -1 marks a player that was not playing, and onSystemResume leaves such a
		 * player silent.
		 */
		public void onSystemPause() {
			if (isPlaying()) {
				systemCurrentPos = mp.getCurrentPosition();
			} else {
				systemCurrentPos = -1;
			}
			// The released player cannot be used until reload() builds a new one.
			mp.release();
		}

		/**
		 * A player resumed from a saved position is set to loop.
		 */
		public void onSystemResume() {
			reload();
			if (systemCurrentPos >= 0) {
				mp.seekTo(systemCurrentPos);
				loop();
				start();
			}
		}

		public void onSystemStop() {
			mp.stop();
			mp.release();
		}

	}
	
	class AudioSample {
		int id;
		int spNo;
		String fileName;
		AudioSample(int spNo, String fileName) {
			this.spNo = spNo;
			this.fileName = fileName;
			reload();
		}
		public void reload() {
			try {
				AssetFileDescriptor fd = getAssets().openFd(fileName);
				// id is the SoundPool sound ID. It changes each time the sample is reloaded.
				id = aminim.sp.load(fd, spNo);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
		public void trigger() {
			// Plays at full volume on both channels, with priority 0, no looping and normal rate.
			aminim.sp.play(id, 1, 1, 0, 0, 1);
		}
		/**
		 * The sound is unloaded here, and onSystemResume loads it again under a new id.
		 */
		public void onSystemPause() {
			aminim.sp.unload(id);
		}
		public void onSystemResume() {
			reload();
		}
		public void onSystemStop() {
			aminim.sp.unload(id);
		}
	}

	public void Battle_SE() {

		// A value of 8, or any value of 1 or below, uses seAtack1.
		if (WAZA1[chara_flag] > 1 && WAZA1[chara_flag] != 8) {
			if (WAZA1[chara_flag] == 2 || WAZA1[chara_flag] == 6
					|| WAZA1[chara_flag] == 9) {
				seAtack = minim.loadSample("seAtack2.mp3", 1024);
			} else if (WAZA1[chara_flag] == 3 || WAZA1[chara_flag] == 7) {
				seAtack = minim.loadSample("seAtack3.mp3", 1024);
			} else if (WAZA1[chara_flag] == 4) {
				seAtack = minim.loadSample("seAtack4.mp3", 1024);
			} else if (WAZA1[chara_flag] == 5) {
				seAtack = minim.loadSample("seAtack5.mp3", 1024);
			}
		} else {
			seAtack = minim.loadSample("seAtack1.mp3", 1024);
		}

		if (WAZA2[chara_flag] == 0) {
			seMahou = minim.loadSample("seMahou3.mp3", 2048);
		} else if (WAZA2[chara_flag] == 1) {
			seMahou = minim.loadSample("seMahou4.mp3", 2048);
		} else if (WAZA2[chara_flag] == 2) {
			seMahou = minim.loadSample("seMahou2.mp3", 2048);
		} else if (WAZA2[chara_flag] == 3) {
			seMahou = minim.loadSample("seMahou5.mp3", 2048);
		} else if (WAZA2[chara_flag] == 4) {
			seMahou = minim.loadSample("seMahou6.mp3", 2048);
		} else if (WAZA2[chara_flag] == 5) {
			seMahou = minim.loadSample("seMahou7.mp3", 2048);
		} else if (WAZA2[chara_flag] <= 8) {
			seMahou = minim.loadSample("seMahou8.mp3", 2048);
		} else if (WAZA2[chara_flag] == 9) {
			seMahou = minim.loadSample("seMahou1.mp3", 2048);
		}
		
		// Values of 4 or below use seStaUp, 5 to 6 use seStDown and 7 to 9 use seHeal. Above 9,
		// seSP is unchanged.
		if(WAZA4[chara_flag]<=4){
			seSP = minim.loadSample("seStaUp.mp3",2048);
		}else if(WAZA4[chara_flag]<=6){
			seSP = minim.loadSample("seStDown.mp3",2048);
		}else if(WAZA4[chara_flag]<=9){
			seSP = minim.loadSample("seHeal.mp3",2048);
		}

		// seBM is loaded only on stages 4, 5, 8 and 9.
		if(stage_num == 4|| stage_num == 5 || stage_num == 8 || stage_num == 9){
			seBM = minim.loadSample("se_BossMahou1.mp3",2048);
		}
	}
	/**
	 * The sketch fills the whole display.
	 */
	public int sketchWidth() {
		return displayWidth;
	}

	public int sketchHeight() {
		return displayHeight;
	}

	public String sketchRenderer() {
		return P2D;
	}
	
	public class ImgList {
		
		public PImage[] effectImages = new PImage[Const.EFFECT_NAMES.length];
		
		/**
		 * Images are chosen from STATE, stage_num, chara_flag and the WAZA arrays, so those must
		 * be set before an ImgList is built. Slots that are not loaded stay null, and getEffectImg
		 * returns null for them.
		 */
		public ImgList() {
			initImg();
		}
		
		public PImage getImage(int imgID) {

			return effectImages[imgID];
		}
		
		private void initImg(){
			
			
			if (STATE == "CARE") {

				effectImages[1] = loadImage(Const.EFFECT_NAMES[1] + ".png");
				effectImages[2] = loadImage(Const.EFFECT_NAMES[2] + ".png");
				effectImages[0] = loadImage(Const.EFFECT_NAMES[0] + ".png");
				effectImages[28] = loadImage(Const.EFFECT_NAMES[28] + ".png");
				effectImages[34] = loadImage(Const.EFFECT_NAMES[34] + ".png");

			}else if(STATE == "REINCA"){

				effectImages[29] = loadImage(Const.EFFECT_NAMES[29] + ".png");
			}else if(STATE == "KYOUKA"){

				effectImages[30] = loadImage(Const.EFFECT_NAMES[30] + ".png");
			}else{
				

				effectImages[31] = loadImage(Const.EFFECT_NAMES[31] + ".png");

				effectImages[3] = loadImage(Const.EFFECT_NAMES[3] + ".png");

				effectImages[16] = loadImage(Const.EFFECT_NAMES[16] + ".png");
				effectImages[17] = loadImage(Const.EFFECT_NAMES[17] + ".png");
				effectImages[18] = loadImage(Const.EFFECT_NAMES[18] + ".png");
				effectImages[19] = loadImage(Const.EFFECT_NAMES[19] + ".png");

				if (WAZA2[chara_flag] == 0) {
					effectImages[7] = loadImage(Const.EFFECT_NAMES[7] + ".png");
				}
				if (WAZA2[chara_flag] == 1) {
					effectImages[6] = loadImage(Const.EFFECT_NAMES[6] + ".png");
				}
				if (WAZA2[chara_flag] == 2) {
					effectImages[8] = loadImage(Const.EFFECT_NAMES[8] + ".png");
				}
				if (WAZA2[chara_flag] == 3) {
					effectImages[9] = loadImage(Const.EFFECT_NAMES[9] + ".png");
				}
				if (WAZA2[chara_flag] == 4) {
					effectImages[10] = loadImage(Const.EFFECT_NAMES[10] + ".png");
				}
				if (WAZA2[chara_flag] == 5) {
					effectImages[11] = loadImage(Const.EFFECT_NAMES[11] + ".png");
				}
				if (WAZA2[chara_flag] == 6) {
					effectImages[25] = loadImage(Const.EFFECT_NAMES[25] + ".png");
				}
				if (WAZA2[chara_flag] == 7) {
					effectImages[26] = loadImage(Const.EFFECT_NAMES[26] + ".png");
				}
				if (WAZA2[chara_flag] == 8) {
					effectImages[27] = loadImage(Const.EFFECT_NAMES[27] + ".png");
				}
				if (WAZA2[chara_flag] == 9) {
					effectImages[4] = loadImage(Const.EFFECT_NAMES[4] + ".png");
				}

				if (WAZA1[chara_flag] <= 1) {
					effectImages[5] = loadImage(Const.EFFECT_NAMES[5] + ".png");
				}
				if (WAZA1[chara_flag] == 2) {
					effectImages[12] = loadImage(Const.EFFECT_NAMES[12] + ".png");
				}
				if (WAZA1[chara_flag] == 3) {
					effectImages[13] = loadImage(Const.EFFECT_NAMES[13] + ".png");
				}
				if (WAZA1[chara_flag] == 4) {
					effectImages[14] = loadImage(Const.EFFECT_NAMES[14] + ".png");
				}
				if (WAZA1[chara_flag] == 5) {
					effectImages[15] = loadImage(Const.EFFECT_NAMES[15] + ".png");
				}
				if (WAZA1[chara_flag] == 6) {
					effectImages[21] = loadImage(Const.EFFECT_NAMES[21] + ".png");
				}
				if (WAZA1[chara_flag] == 7) {
					effectImages[22] = loadImage(Const.EFFECT_NAMES[22] + ".png");
				}
				if (WAZA1[chara_flag] == 8) {
					effectImages[23] = loadImage(Const.EFFECT_NAMES[23] + ".png");
				}
				if (WAZA1[chara_flag] == 9) {
					effectImages[24] = loadImage(Const.EFFECT_NAMES[24] + ".png");
				}
				if(WAZA4[chara_flag]==5||WAZA4[chara_flag]==6){
					effectImages[20] = loadImage(Const.EFFECT_NAMES[20] + ".png");
				}

				if (stage_num == 4) {
					effectImages[32] = loadImage(Const.EFFECT_NAMES[32] + ".png");
				} else if (stage_num == 5) {
					effectImages[40] = loadImage(Const.EFFECT_NAMES[40] + ".png");
					effectImages[33] = loadImage(Const.EFFECT_NAMES[33] + ".png");
				} else if (stage_num == 6) {
					effectImages[35] = loadImage(Const.EFFECT_NAMES[35] + ".png");
					effectImages[2] = loadImage(Const.EFFECT_NAMES[2] + ".png");
					effectImages[36] = loadImage(Const.EFFECT_NAMES[36] + ".png");
				} else if (stage_num == 7) {
					effectImages[37] = loadImage(Const.EFFECT_NAMES[37] + ".png");
					effectImages[38] = loadImage(Const.EFFECT_NAMES[38] + ".png");
				} else if (stage_num == 8) {
					effectImages[32] = loadImage(Const.EFFECT_NAMES[32] + ".png");
					effectImages[39] = loadImage(Const.EFFECT_NAMES[39] + ".png");
				} else if (stage_num == 9) {
					effectImages[40] = loadImage(Const.EFFECT_NAMES[40] + ".png");
					effectImages[33] = loadImage(Const.EFFECT_NAMES[33] + ".png");

					effectImages[35] = loadImage(Const.EFFECT_NAMES[35] + ".png");
					effectImages[2] = loadImage(Const.EFFECT_NAMES[2] + ".png");
					effectImages[36] = loadImage(Const.EFFECT_NAMES[36] + ".png");

					effectImages[37] = loadImage(Const.EFFECT_NAMES[37] + ".png");
					effectImages[38] = loadImage(Const.EFFECT_NAMES[38] + ".png");
					
					effectImages[32] = loadImage(Const.EFFECT_NAMES[32] + ".png");
					effectImages[39] = loadImage(Const.EFFECT_NAMES[39] + ".png");
					effectImages[41] = loadImage(Const.EFFECT_NAMES[41] + ".png");
					effectImages[42] = loadImage(Const.EFFECT_NAMES[42] + ".png");
					
				}
			}

		}

		public PImage getEffectImg(int imgID) {
			return effectImages[imgID];
		}
	}

	public class StukaEffect {

		ArrayList<EffectAnimation> effectList = new ArrayList<EffectAnimation>();

		public void setEffect(int imgID, int posx, int posy) {
			EffectAnimation effect = new EffectAnimation();
			effect.setUp(imgID, posx, posy);
			effectList.add(effect);
		}

		public void setEffect(int imgID, int posx, int posy, int chip) {
			EffectAnimation effect = new EffectAnimation();
			effect.setUp(imgID, posx, posy, chip);
			effectList.add(effect);
		}

		public void effectPlay() {

			if (effectList.size() > 0) {
				for (int i = 0; i < effectList.size(); i++) {
					effectList.get(i).draw();
				}
				effectReflesh();
			}
		}

		private void effectReflesh() {
			for (int i = 0; i < effectList.size(); i++) {
				// Animations whose stateId has reached 0 are finished and get dropped from the
				// list.
				if (effectList.get(i).stateId == 0) {
					EffectAnimation animation = effectList.get(i);
					effectList.remove(i);

				}

			}

		}
	}

	public class EffectAnimation {

		public Effect[] stateList;

		public int stateId = 1;
		private State state;

		public EffectAnimation() {

			// Slot 0 is the final state, which draws nothing and always returns 0. Slot 1 is the
			// live effect that setUp configures. Since stateId starts at 1, a new animation begins
			// in the live effect.
			stateList = new Effect[] { new NonEffect(), new Effect() };
			state = stateList[stateId];
		}

		public void draw() {
			state.draw();
			// operator() returns an index into stateList. Once it returns 0, NonEffect keeps it at
			// 0 from then on.
			stateId = state.operator();
			state = stateList[stateId];
		}

		public void setUp(int imgID, int posx, int posy) {

			stateList[1].setImage(imgID);
			stateList[1].setPosition(posx, posy);
		}

		public void setUp(int imgID, int posx, int posy, int chip) {

			stateList[1].setImage(imgID);
			stateList[1].setPosition(posx, posy);
			stateList[1].setChipSize(chip);
		}

		public int getX() {
			return stateList[1].getX();
		}

		public int getY() {
			return stateList[1].getY();
		}
	}

	public interface State {

		void draw();

		int operator();
	}

	public class Effect implements State {

		final int frame_limit;// 15
		private int frame;

		private int posx, posy;

		private int counter, imgID, imgCHIP, atlasX, atlasY, drawChipSize;

		public Effect() {
			counter = 0;
			imgID = 0;
			imgCHIP = 96;
			atlasX = 8;
			atlasY = 2;
			drawChipSize = 100;
			frame_limit = 15;
			frame = 0;
		}

		@Override
		public void draw() {

			drawOneFlame();
			frame++;
		}

		@Override
		public int operator() {

			int nextState = 0;

			// draw() increments frame before operator() is called, so the effect shows exactly
			// FRAME_LIMITS[imgID] frames and then switches to state 0.
			if (frame == Const.FRAME_LIMITS[imgID]) {
				frame = 0;
				counter = 0;
				nextState = 0;
			} else {
				nextState = 1;
			}

			return nextState;

		}

		public void drawOneFlame() {

			// Turns the frame counter into a cell of the sprite sheet, read left to right, then
			// top to bottom. For example, with atlasX 8, atlasY 2, imgCHIP 96 and counter 10,
			// offsetx is (10 % 8) * 96 = 192 and offsety is ((10 / 8) % 2) * 96 = 96. The row term
			// wraps, so after atlasX * atlasY frames the sheet starts over.
			final int offsetx = (counter % (atlasX)) * imgCHIP;

			final int offsety = ((counter / atlasX) % atlasY) * imgCHIP;

			// Each frame copies one cell out of the sheet and draws it scaled to a drawChipSize
			// square.
			image(imgList.getEffectImg(imgID).get(offsetx, offsety, imgCHIP,
					imgCHIP), posx, posy, drawChipSize, drawChipSize);

			counter++;

		}

		public void setPosition(int posx, int posy) {
			this.posx = posx;
			this.posy = posy;
		}

		public void setImage(int imgID) {
			this.imgID = imgID;
			this.imgCHIP = Const.EFFECT_CHIPS[imgID];
			this.atlasX = Const.ATLAS_COLUMNS[imgID];
			this.atlasY = Const.ATLAS_ROWS[imgID];
			// This resets drawChipSize to 400, so setChipSize must be called after setImage. The
			// four-argument setUp keeps that order.
			drawChipSize = 400;

		}

		public void setChipSize(int chip) {
			this.drawChipSize = chip;
		}

		public int getX() {
			return posx;
		}

		public int getY() {
			return posy;
		}

	}

	/**
	 * This is the final state of an EffectAnimation.
	 */
	class NonEffect extends Effect {
		@Override
		public void draw() {

		}

		@Override
		public int operator() {
			return 0;
		}
	}
}
