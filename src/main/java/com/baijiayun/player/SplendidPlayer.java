/*
 * Wraps Android's MediaPlayer for a native player, reporting each state change through the native
 * TeaSysPlayerNotify call as an event code taken from TeaSysPlayerUIMessage ordinals, tagged with
 * the native handle. The expected order is media_init, then media_open, which sets the source on a
 * background thread and calls media_prepare; onPrepared then starts playback through media_play,
 * and media_close or media_uninit release the player. While playing, MyTimerTask samples the
 * position every 250 ms to report progress, send ready-to-play and detect stalls that arm a
 * buffering timeout. Open, prepare and buffering each have a timeout that reports an open-failed
 * error, and TeaSysPlayerNotifyJava lets only the first such error through per media_init. Much of
 * the state is static and so shared by every instance.
 */
package com.baijiayun.player;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileInputStream;
import java.util.Timer;
import java.util.TimerTask;

public class SplendidPlayer implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnSeekCompleteListener {

	private static final String TAG = "SplendidPlayer";
	/**
	 * Native player handle passed back with every notification; set by media_init.
	 */
	private long handle;
	private MediaPlayer mMediaPlayer = null;
	private Timer mTimer = null;
	private MyTimerTask mTimerTask = null;
	/**
	 * Position in ms seen on the previous position tick; 0 means none yet, which keeps the stall
	 * check off until playback has moved.
	 */
	private int last; 
	
	private static final int mInfoVideoSizeChanged = 1; 
	private static final int mEventInfo = 200; 
	/**
	 * Event codes are enum ordinals, so reordering or inserting TeaSysPlayerUIMessage constants
	 * changes the numbers the native side receives.
	 */
	private static final int mEventPrepared = TeaSysPlayerUIMessage.TEA_PLAYER_MESSAGE_READY_TO_PLAY.ordinal(); 
	private static final int mEventPlayBackComplete = TeaSysPlayerUIMessage.TEA_PLAYER_MESSAGE_END_OF_FILE.ordinal(); 
	private static final int mEventBufferingUpdate = TeaSysPlayerUIMessage.TEA_PLAYER_MESSAGE_BUFFERING_PERCENT.ordinal(); 
	private static final int mEventSeekComplete = TeaSysPlayerUIMessage.TEA_PLAYER_MESSAGE_SEEK_THUMBNAIL.ordinal(); 
	private static final int mEventBufferingStart = TeaSysPlayerUIMessage.TEA_PLAYER_MESSAGE_BUFFERING_START.ordinal(); 
	private static final int mEventProgressInd = TeaSysPlayerUIMessage.TEA_PLAYER_MESSAGE_MEDIA_CURRENT_POS.ordinal(); 
	private static final int mEventError = TeaSysPlayerUIMessage.TEA_PLAYER_MESSAGE_OPEN_FAILED.ordinal(); 
	
	private static final int mOpenSuccess = TeaSysPlayerUIMessage.TEA_PLAYER_MESSAGE_OPEN_SUCCESS.ordinal(); 
	private static final int mCloseSuccess = TeaSysPlayerUIMessage.TEA_PLAYER_MESSAGE_CLOSE_SUCCESS.ordinal(); 
	
	/**
	 * Set once a position tick sees playback move forward; cleared by media_seek_to and
	 * media_close so that ready-to-play is sent again.
	 */
	private static boolean mIsRealPlaying = false;
	private static SurfaceView mSurfaceView;
	private static boolean mUIReady;
	private static boolean mbMediaAvailable = false;
	private boolean bufferingOnPlaying = false;
	/**
	 * Consecutive ticks with an unchanged position; reaching 2 starts buffering.
	 */
	private int posEqualLastTimes = 0;
	/**
	 * Counts forward position moves; reset on seek, close and buffering start, otherwise only
	 * logged.
	 */
	private int postionChangedTimes;
	/**
	 * True when no seek is pending; media_seek_to clears it and onSeekComplete sets it back after
	 * resuming play.
	 */
	private static boolean mbAtomicSeek = true;
	/**
	 * Timeout tasks live in static fields so they can be cancelled from any method before the
	 * shared timers fire them.
	 */
	static TimerTask perper_task;
	static TimerTask bufferingTask;
	static Timer closeTimer = new Timer();
	static TimerTask closeTask;
	/**
	 * Set after the first error is forwarded; reset only in media_init.
	 */
	static boolean errored = false;
	private static  boolean mbMediainfo_ok = false;   
	/**
	 * Refers to the most recently constructed player.
	 */
	static SplendidPlayer instance = null;

	/**
	 * Target of the pending seek in ms; nonzero suppresses progress reports and blocks a second
	 * seek while one is outstanding.
	 */
	int mSeek;
	
	String mPath;
	/**
	 * Forwards an event only if no error has been forwarded since the last media_init; later calls
	 * are dropped, so a timeout firing after an exception yields one failure report, not two.
	 */
	public static void TeaSysPlayerNotifyJava(long handle,int event, int arg1,int arg2)
	{
		if(!errored)
		{
			errored = true;
			TeaSysPlayerNotify(handle, event,arg1,arg2);
		}
	}
	
	/**
	 * Stores the surface that media_open attaches; it has to be set after media_init, because
	 * media_init calls media_uninit, which clears it.
	 */
	public static void Uim_Set_Player_Surface(SurfaceView surfaceview) {
		DLog.i(TAG, "set Surface Uim_Set_Player_Surface set surface");
		
		mUIReady = false;
		mSurfaceView = null;
		mSurfaceView = surfaceview;

	}

	protected SplendidPlayer() {
		mbMediainfo_ok = false;
		instance = this;
	}

	enum TeaSysPlayerUIMessage {
        TEA_PLAYER_MESSAGE_NONE,
        TEA_PLAYER_MESSAGE_BUFFERING_START,
        TEA_PLAYER_MESSAGE_PAUSE_RESULT,
        TEA_PLAYER_MESSAGE_BUFFERING_PERCENT,
        TEA_PLAYER_MESSAGE_OPEN_SUCCESS,
        TEA_PLAYER_MESSAGE_OPEN_FAILED,
        TEA_PLAYER_MESSAGE_MEDIA_CURRENT_POS,
        TEA_PLAYER_MESSAGE_READY_TO_PLAY,
        TEA_PLAYER_MESSAGE_SEEK_THUMBNAIL,
        TEA_PLAYER_MESSAGE_NOTIFICATION,
        TEA_PLAYER_MESSAGE_DISPLAY_FRAME,
        TEA_PLAYER_MESSAGE_CLOSE_SUCCESS,
        TEA_PLAYER_MESSAGE_HW_START_ERR,
        TEA_PLAYER_MESSAGE_END_OF_FILE,
        TEA_PLAYER_MESSAGE_AUTHORIZED,
        TEA_PLAYER_MESSAGE_END
    }
	public static native void TeaSysPlayerNotify(long handle,int event, int arg1,int arg2);
	
	private static final int OPEN_TIME_OUT				= 10000;
	private static final int PREPARE_TIME_OUT	= 15000;
	private static final int FIRST_BUFFERING_TIME_OUT = 35000;
	private static final int BUFFERING_TIME_OUT = 50000;
	private static final int CLOSE_TIME_OUT = 3000;

	
	/**
	 * These timers are shared and only their tasks are cancelled, never the timers, because a
	 * cancelled java.util.Timer cannot schedule again.
	 */
	static  Timer prepare_timer = new Timer();
	static  Timer bufferingTimer = new Timer();
	/**
	 * Nulling the task after cancelling makes repeated calls harmless.
	 */
	private void cancelBufferingTimerTask(){
		if(bufferingTask != null){
			bufferingTask.cancel();
			bufferingTask = null;
		}
	}
	
	private void cancelPreparedTimerTask(){
		if(perper_task != null){
			perper_task.cancel();
			perper_task = null;
		}
	}
	
	/**
	 * Reports buffering start and arms a timeout of time ms; if playback has not moved again by
	 * then, position ticks stop and open-failed is sent with arg2 3. Any earlier buffering task is
	 * cancelled first so only one can fire.
	 */
	private void mediaPlayerStartBuffering(int time){
		DLog.i(TAG, "mediaPlayerStartBuffering");
    	bufferingOnPlaying = true;
    	TeaSysPlayerNotify(handle, mEventBufferingStart,0,0);
    	cancelBufferingTimerTask();
    	bufferingTask =  new  TimerTask() {
			@Override
			public void run() {			
				DLog.i(TAG, "mediaPlayerStartBuffering time out");
				// mediaPlayerStopBuffering clears this flag, so a task that fires just as it is
				// cancelled does nothing.
				if(bufferingOnPlaying){
					SplendidPlayer.this.stopPositionTimerTask();
					TeaSysPlayerNotifyJava(handle,mEventError,0,3);
				}
			}  
		};
    	bufferingTimer.schedule(bufferingTask, time);
	}
	
	/**
	 * Called when playback moves again after a stall; ready-to-play serves as the end-of-buffering
	 * signal, and the stall counter restarts.
	 */
	private void mediaPlayerStopBuffering(){
		cancelBufferingTimerTask();
    	bufferingOnPlaying = false;
    	posEqualLastTimes = 0;
    	DLog.i(TAG, "mediaPlayerStopBuffering, mEventPrepared");
    	TeaSysPlayerNotify(handle,mEventPrepared,0,0);
	}
	/**
	 * Arms a task that only logs if reset() in media_close takes longer than time ms.
	 */
	private void mediaPlayerStartCloseTimer(int time){
		closeTask =  new  TimerTask() {
			@Override
			public void run() {			
				DLog.i(TAG, "mediaPlayerStartCloseTimer time out");
				
			}  
		};
    	closeTimer.schedule(closeTask, time);
	}
	private void mediaPlayerStopCloseTimer(){
		if(closeTask != null){
			closeTask.cancel();
			closeTask = null;
		}
	}
	/**
	 * Releases any previous player via media_uninit, then builds a new one with this object as
	 * every listener. Clearing errored re-enables error reports for the new session.
	 */
	public boolean media_init(long playerHandle) {
		DLog.i(TAG, "media_init");
		handle = playerHandle;
		errored = false;
		media_uninit();
		
		mMediaPlayer = new MediaPlayer();
		if (mMediaPlayer != null) {
			mMediaPlayer.setOnBufferingUpdateListener(this);
			mMediaPlayer.setOnCompletionListener(this);
			mMediaPlayer.setOnPreparedListener(this);
			mMediaPlayer.setOnInfoListener(this);
			mMediaPlayer.setOnErrorListener(this);
			mMediaPlayer.setOnVideoSizeChangedListener(this);
			mMediaPlayer.setOnSeekCompleteListener(this);
			mMediaPlayer.reset();
		}

		if (mTimerTask == null)
			mTimerTask = new MyTimerTask();
		return true;
	}

	// add a timeout callback
	public boolean media_open(String path) {
		// Returns at once; the outcome arrives later as an open-success or open-failed event, and
		// prepare also runs on this thread.
		new Thread() {
			public void run() {
				DLog.i(TAG, "media_open ");

				// Recreates the player if a close or an error released it after media_init.
				if (mMediaPlayer == null) {
					mMediaPlayer = new MediaPlayer();
					mMediaPlayer.setOnBufferingUpdateListener(SplendidPlayer.this);
					mMediaPlayer.setOnCompletionListener(SplendidPlayer.this);
					mMediaPlayer.setOnErrorListener(SplendidPlayer.this);
					mMediaPlayer.setOnInfoListener(SplendidPlayer.this);
					mMediaPlayer.setOnPreparedListener(SplendidPlayer.this);
					mMediaPlayer.setOnSeekCompleteListener(SplendidPlayer.this);
					mMediaPlayer.setOnVideoSizeChangedListener(SplendidPlayer.this);
					mMediaPlayer.reset();
				}

				mbMediainfo_ok = false;
				Timer timer = null;
				try {
					// add timer
					TimerTask task = new TimerTask() {
						@Override
						public void run() {
							DLog.i(TAG, "setDataSource onError");						
							// Fires if setDataSource has not returned within OPEN_TIME_OUT;
							// onError then releases the player and reports arg2 1.
							onError(null, 0, 0);
						}
					};

					timer = new Timer();

					timer.schedule(task, OPEN_TIME_OUT);

					SplendidPlayer.this.mPath = path;
					// Absolute paths are opened as a local file and passed by descriptor; any
					// other string goes to setDataSource as a URI.
					if (path.startsWith("/")) {
						mMediaPlayer
								.setDataSource(new FileInputStream(new File(
										path)).getFD());
					} else{
						mMediaPlayer.setDataSource(path);
					}

					// cancel timer
					timer.cancel();
					timer = null;
					
					mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
					mbMediaAvailable = false;
					if (mSurfaceView != null
							&& mSurfaceView.getVisibility() == View.VISIBLE) {
						mMediaPlayer.setDisplay(mSurfaceView.getHolder());
					}
					// Open success is reported before prepare, so the native side sees it even
					// when prepare then fails.
					TeaSysPlayerNotify(handle,mOpenSuccess,0,0);
					media_prepare();
				} catch (Exception e) {
					// Any setup failure cancels the open timeout, releases the player and reports
					// open-failed with arg2 0.
					if (timer != null) {
						timer.cancel();
					}
					media_uninit();
					e.printStackTrace();
					DLog.e(TAG, "Exception: open fail " + e.getMessage());
					TeaSysPlayerNotifyJava(handle,mEventError,0,0);
				}
			}

		}.start();

		return true;
	}

	// add a timeout callback
	public boolean media_prepare() {
		try {
			DLog.i(TAG, "media_prepare");
			//add prepare timeout
			perper_task = new TimerTask() {
				@Override
				public void run() {
					DLog.i(TAG, "media_prepare timeout onError");
					TeaSysPlayerNotifyJava(handle,mEventError,0,3);
				}
			};
			prepare_timer.schedule(perper_task, PREPARE_TIME_OUT);
			mMediaPlayer.prepare(); 
		} catch (Exception e) {
			// An IllegalStateException, thrown when the player's state does not allow prepare, is
			// only logged; other failures report open-failed with arg2 0.
			if( e instanceof IllegalStateException)  
			  {  
				DLog.e(TAG, "Exception: media_prepare error1 IllegalStateException do nothing");
			  }  
			else
			{
			DLog.e(TAG, "Exception: media_prepare error2 " + e.toString());
			TeaSysPlayerNotifyJava(handle,mEventError,0,0);
			}
		}
		return true;
	}

	/**
	 * Stopping before starting keeps exactly one MyTimerTask running; any failure releases the
	 * player and reports an error.
	 */
	public boolean media_play() {
		DLog.i(TAG, "media_play");
		try {
			mMediaPlayer.start();
			stopPositionTimerTask();
			startPositionTimerTask(); 
		} catch (Exception e) {
			e.printStackTrace();
			media_uninit();
			TeaSysPlayerNotifyJava(handle,mEventError,0,0);
			return false;
		}
		return true;
	}

	public boolean media_pause() {
		DLog.i(TAG, "start media_pause");
		try {
			// Pausing when not playing does nothing; stopping the ticks first halts progress
			// reports and stall detection.
			if (mMediaPlayer.isPlaying()) {
				stopPositionTimerTask();
				mMediaPlayer.pause();
				DLog.i(TAG, "end media_pause()");
			}
		} catch (Exception e) {
			TeaSysPlayerNotifyJava(handle,mEventError,0,0);
			return false;
		}
		return true;
	}
	/**
	 * A new Timer and MyTimerTask are needed each time because a TimerTask cannot be scheduled
	 * twice; ticks start at once and repeat every 250 ms.
	 */
	private void startPositionTimerTask() {
		DLog.i(TAG, "startPositionTimerTask()");
        mTimer = new Timer();
        mTimerTask = new MyTimerTask();
        mTimer.schedule(mTimerTask, 0, 250);
    }

    /**
     * The nulled references let startPositionTimerTask and the null checks tell that nothing is
     * scheduled.
     */
    private void stopPositionTimerTask() {
		if (mTimerTask != null) {
			DLog.i(TAG, "stopPositionTimerTask() mTimerTask.cancel()");
			mTimerTask.cancel ();
			mTimerTask = null;
		}
		if (mTimer != null) {
			DLog.i(TAG, "stopPositionTimerTask() mTimer.purge()");
			mTimer.purge();
			mTimer = null;
		}
    }
	/**
	 * Clears the surface and seek target and cancels both timeouts before closing, so pending
	 * timeouts do not fire after release.
	 */
	public boolean media_uninit() {
		mSurfaceView = null;
		DLog.i(TAG, "media_uninit");
		mSeek = 0;
        cancelBufferingTimerTask();
        cancelPreparedTimerTask();
		try {
			if (mMediaPlayer != null) {
				media_close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	/**
	 * Resets all playback and seek state, then resets, detaches the display and releases;
	 * afterwards mMediaPlayer is null, so the getters fall into their catch blocks and return -1
	 * or false.
	 */
	public boolean media_close() {
		DLog.i(TAG, "media_close");
		cancelBufferingTimerTask();
		cancelPreparedTimerTask();
		try {
			stopPositionTimerTask();
			if (mMediaPlayer != null) {
				mbMediaAvailable = false;
				mIsRealPlaying = false;
				this.postionChangedTimes = 0;
				last = 0;
				mbAtomicSeek = true;
				mSeek = 0;
				bufferingOnPlaying = false;
				// The close task only logs if reset() blocks past CLOSE_TIME_OUT; it is cancelled
				// as soon as reset returns.
				mediaPlayerStartCloseTimer(CLOSE_TIME_OUT);
				mMediaPlayer.reset();
				DLog.i(TAG, "media_close, end reset()");
				mediaPlayerStopCloseTimer();
				mMediaPlayer.setDisplay(null);
				DLog.i(TAG, "media_close, end setDisplay()");
				mMediaPlayer.release();
				DLog.i(TAG, "media_close, end release()");
				mMediaPlayer = null;
			}
			return true;
		} catch (Exception e) {
			return false;
		}

	}

	public  boolean  media_isPlaying() {
	   
		try {
			return mMediaPlayer.isPlaying();			
		} catch (Exception e) {
			return false;
		}
	   
	}
	
	/**
	 * Returns the duration in ms, or -1 with an open-failed error if the player is missing or in a
	 * bad state.
	 */
	public int media_get_total_playpos() {
		int duration = -1;
		try {
			duration = mMediaPlayer.getDuration();
		} catch (Exception e) {
			DLog.e(TAG, "Exception:" + e.toString());
			TeaSysPlayerNotifyJava(handle,mEventError,0,0);
		}
		DLog.i(TAG, "total playpos media_get_total_playpos duration: " + duration);
		return duration;
	}

	/**
	 * Returns -1 without any report when the player is unavailable.
	 */
	public int media_get_current_playpos() {
		int position= -1;
		try {
			position = mMediaPlayer.getCurrentPosition();			
		} catch (Exception e) {
		}
		return position;
	}

	/**
	 * Always returns 0. A second seek is ignored while one is pending. Once prepared, the seek
	 * pauses playback, clears the ready flag and reports buffering start; onSeekComplete then
	 * resumes playing. Before prepare, only nonzero targets go straight to seekTo.
	 */
	public int media_seek_to(int ms) {
		DLog.i(TAG, "media_seek_to,mbMediaAvailable:" + mbMediaAvailable + " ms="+ms + ", mbAtomicSeek="+mbAtomicSeek + ", mSeek=" + mSeek);
		if (mbAtomicSeek == false) {
			if ( mSeek != 0)
				{
				DLog.i(TAG, "media_seek_to already in seeking");
				return 0;
				}
		}
		mSeek = ms;
		mbAtomicSeek = false;
		if (this.mbMediaAvailable) {
			try {
				media_pause();
				// With this false, the first forward move after the seek sends ready-to-play
				// again, ending the buffering state reported below.
				mIsRealPlaying = false;
				this.postionChangedTimes = 0;
				mMediaPlayer.seekTo(ms);
				DLog.i(TAG, "media_seek_to, seekTo()");
				cancelBufferingTimerTask();
				bufferingOnPlaying = false; 
				TeaSysPlayerNotify(handle,mEventBufferingStart,0,0);
			} catch (Exception e) {
				DLog.e(TAG, "Exception: seek fiail " + e.getMessage());
				mbMediaAvailable = false;
			}
		} else if (ms > 0) {
			try {
				mMediaPlayer.seekTo(ms);
			} catch (Exception e) {
				TeaSysPlayerNotifyJava(handle,mEventError,0,0);
				DLog.e(TAG, "Exception: SplendidPlayer seek error " + e.getMessage());
			}
		}
		return 0;
	}

	/**
	 * Edges become margins plus size: left 10, top 20, right 330, bottom 200 gives width 320 and
	 * height 180 at margin (10, 20). The surface's layout params must be
	 * RelativeLayout.LayoutParams.
	 */
	public void media_set_video_display(int left, int top, int right, int bottom, boolean keepRatio) {
		DLog.i(TAG, "video display media_set_video_display left right:" + left + " " + right);
		if (mSurfaceView != null) {
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSurfaceView.getLayoutParams();
			params.leftMargin = left;
			params.topMargin = top;
			params.width = right - left;
			params.height = bottom - top;
			mSurfaceView.setLayoutParams(params);
		}
	}

	/**
	 * Stops playback without releasing the player, yet reports close success; media_close does the
	 * release.
	 */
	public boolean media_stop() {
		DLog.i(TAG, "media_stop");
		try {
			stopPositionTimerTask();
			if (mMediaPlayer != null) {
				mMediaPlayer.stop();
			}
			DLog.i(TAG, "media_stop: media_close success send");
			TeaSysPlayerNotify(handle,mCloseSuccess,0,0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public int media_get_audio_volume_value() {
		return 0;
	}

	public int media_set_audio_volume_value(int value) {
		return 0;
	}

	public int getVideoWidth() {
		int media_width = -1;
		try {
			media_width = mMediaPlayer.getVideoWidth();
		} catch (Exception e) {
			DLog.e(TAG, "Exception getVideoWidth()");
		}
		DLog.i(TAG, "getVideoWidth media_width: " + media_width);
		return media_width;
	}

	public int getVideoHeight() {
		int media_height = -1;
		try {
			media_height = mMediaPlayer.getVideoHeight();
		} catch (Exception e) {
			DLog.e(TAG, "Exception getVideoHeight()");
		}
		DLog.i(TAG, "getVideoHeight media_height: " + media_height);
		return media_height;
	}

	/**
	 * The percent is only logged; native code receives the event with both args 0.
	 */
	@Override
	public void onBufferingUpdate(MediaPlayer player, int percent) {
		DLog.i(TAG, "onBufferingUpdate percent:" + percent);		
		TeaSysPlayerNotify(handle,mEventBufferingUpdate,0,0);
	}

	@Override
	public void onCompletion(MediaPlayer player) {
		DLog.i(TAG, "jni_java onCompletion");
		TeaSysPlayerNotify(handle,mEventPlayBackComplete,0,0);
	}

	/**
	 * Ignored once the player is gone; otherwise the player is released and open-failed is sent
	 * with arg2 1. The open timeout also calls this, with a null player.
	 */
	@Override
	public boolean onError(MediaPlayer player, int what, int extra) {
		DLog.i(TAG, "onError jni_java onError what:" + what);
		
		if (mMediaPlayer != null) {
			media_uninit();
			TeaSysPlayerNotifyJava(handle,mEventError,0,1);
		}
		return false;
	}

	/**
	 * Only logs; returning false leaves the info unhandled.
	 */
	@Override
	public boolean onInfo(MediaPlayer player, int what, int extra) {
		DLog.i(TAG, "onInfo jni_java onInfo what:" + what +" extra:" +extra);
		switch (what) {

		case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
			break;
		case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
			break;
		case MediaPlayer.MEDIA_INFO_METADATA_UPDATE:
			DLog.d(TAG, "[onInfo]duration:" + player.getDuration());
			break;
			default:
				break;
		}
		return false;
	}
	

	/**
	 * Cancels the prepare timeout and starts playback; ready-to-play is sent later, by
	 * MyTimerTask, once the position first advances.
	 */
	@Override
	public void onPrepared(MediaPlayer player) {
		mbMediainfo_ok = true;
		mbMediaAvailable = true;
		cancelPreparedTimerTask();
		DLog.i(TAG, "onPrepared get duration =" + player.getDuration());  
		media_play();
	}
	

	/**
	 * Runs every 250 ms on mTimer's thread while playing. With last at 4000, two ticks reading
	 * 4000 raise the counter to 2 and start buffering; any other reading updates last and reports
	 * the position in arg2, except while a seek is pending.
	 */
	class MyTimerTask extends TimerTask {

		@Override
		public void run() {
			if(mMediaPlayer == null){
				return;
			}
			try {
				DLog.i(TAG, "[TimerTask], mMediaPlayer.isPlaying(): " + mMediaPlayer.isPlaying() + " postionChangedTimes:"+postionChangedTimes);
				if (mMediaPlayer.isPlaying()) {
					int play_pos = mMediaPlayer.getCurrentPosition();
					DLog.i(TAG, "playpos = " + play_pos + " duration= " + mMediaPlayer.getDuration() + " last= "+last + " posEqualLastTimes= " + 
					posEqualLastTimes + " bufferingOnPlaying: " + bufferingOnPlaying + " mSeek= " + mSeek);
				
					// Position stuck: the player is buffering
					if (play_pos == last && last != 0){
						posEqualLastTimes++;
						if (posEqualLastTimes > 1 && !bufferingOnPlaying){
							mediaPlayerStartBuffering(BUFFERING_TIME_OUT);
							postionChangedTimes = 0;
						}
					}
					// start to play or running normally
					else {
						// 1. seek, we do not send to UI
						if (mSeek != 0) {
							// Returning here skips updating last and the progress report, so the
							// first tick after the seek compares against the pre-seek position.
							return;
						}

						// Actually playing
						boolean posChanged = (play_pos > 0 && (play_pos - last > 0));
						boolean notifyPrepared = (!mIsRealPlaying && posChanged);
						// On the first forward move ready-to-play is sent here and any active
						// buffering is left running; the next forward move stops it.
						if( notifyPrepared )
						{
							mIsRealPlaying = true;
							TeaSysPlayerNotify(handle,mEventPrepared,0,0);               
							DLog.i(TAG, "[TimerTask], send to jni ready to play");
						}
						// Only forward motion counts: a drop from 4000 to 3000 skips this block
						// but still resets the stall counter, updates last and is reported.
						if( posChanged ){
							postionChangedTimes++;
							DLog.i(TAG, "[TimerTask], notifyPrepared:" + notifyPrepared);
							//stop buffering after notifyPrepared.
							if(bufferingOnPlaying && !notifyPrepared)
								mediaPlayerStopBuffering();
						}
						// Reset counter of potential pauses
						posEqualLastTimes = 0;
						last = play_pos;
						TeaSysPlayerNotify(handle,mEventProgressInd,0,play_pos);
					}
				}
			} catch (Exception e) {
				// Any player exception is logged and that tick is skipped.
				DLog.e(TAG, "Exception: timer error:" + e.getMessage());
			}
		}
	}

	/**
	 * Resumes playback only for seeks started by media_seek_to; clearing mSeek re-enables progress
	 * reports and further seeks.
	 */
	@Override
	public void onSeekComplete(MediaPlayer player) {
		DLog.i(TAG, "onSeekComplete...mbAtomicSeek: " + mbAtomicSeek);
		if (mbAtomicSeek == false){
				media_play();
				mbAtomicSeek = true;
			}
		mSeek = 0;
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
	}
}
