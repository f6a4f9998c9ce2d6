/*
 * Runs a full-screen portrait camera screen (front camera first) with a focus overlay,
 * tap-to-focus, a torch toggle for the back camera and a camera switch. A capture's JPEG bytes go
 * to savePhoto, which writes them to a DCIM folder on a worker thread, re-encodes them through
 * BitmapUtils (mirroring front-camera shots), and then starts PhotoProcessActivity with the
 * sign-in extras this activity received. When PhotoProcessActivity returns, onActivityResult
 * passes its path back to the caller, deletes the files and finishes on success. Camera and
 * storage permissions are checked before switching or shooting, and the PermissionGen callbacks
 * use isType to decide which action to resume.
 */
package com.quavovel.com.studentapp.activity.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.newland.springdialog.AnimSpring;
import com.quavovel.com.studentapp.R;
import com.quavovel.com.studentapp.dialog.Load1Dialog;
import com.quavovel.com.studentapp.utils.LogUtil;
import com.quavovel.com.studentapp.utils.ToolsUtils;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionFail;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionGen;
import com.quavovel.com.studentapp.utils.permissiongen.PermissionSuccess;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Description:相机
 */

public class CameraActivity1 extends AppCompatActivity implements View.OnClickListener {

	/**
	 * Key under which onActivityResult puts the path returned by PhotoProcessActivity into this
	 * activity's own result intent.
	 */
	public static final String CAMERA_RETURN_PATH = "return_path";
	private Camera mCamera;
	private Button mCancleButton;
	private ImageView flash_buttonright;
	private ImageView mSaveButton, mPhotoButton, mCancleSaveButton;
	private ImageView mFlashButton;
	private FrameLayout mPreviewLayout;
	/**
	 * Raw JPEG bytes from the picture callback; savePhoto's worker thread writes them to disk, and
	 * cancleSavePhoto drops them.
	 */
	private byte[] imageData;
	/**
	 * Set on the worker thread to the saved file's full path (the same string as fileName in
	 * savePhoto); onActivityResult deletes that file.
	 */
	private String mPath;
	private RelativeLayout mPhotoLayout, mConfirmLayout;
	/**
	 * While isFoucing is true, new touches start no focus attempt; while isTakePhoto is true,
	 * touches do not focus the camera.
	 */
	private boolean isFlashing, isTakePhoto, isFoucing;
	/**
	 * Created with the activity on the main thread; it posts the focus timeout, and the autofocus
	 * callback removes it.
	 */
	private Handler mHandler = new Handler();
	private OverCameraView mOverCameraView;
	private Runnable mRunnable;
	/**
	 * 1 selects the front camera and 0 the back. onResume opens the camera this names,
	 * switchCamera flips it, the flash works only at 0, and savePhoto mirrors images only at 1.
	 */
	int cameraFlag = 1;

	/**
	 * Values from the launching intent, forwarded unchanged to PhotoProcessActivity; missing
	 * numbers read as 0 and missing flags as false.
	 */
	private Integer kinderId;
	private String addressString;
	private String signinTime;
	private String signinDate;
	private String signOkTime;
	private double latitude;
	private double longitude;
	private boolean isSign = false;
	private boolean isPunchCard = false;
	private int position;
	RelativeLayout rela_camre1;
	TextView tv_bottom;
	/**
	 * Locks the window to full-screen portrait, binds the views and shows the address, time and
	 * date passed in. The camera is opened in onResume, not here.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_camre_layout);

		tvTime=findViewById(R.id.tv_time);
		tvDate=findViewById(R.id.tv_date);
		tvAdress=findViewById(R.id.tv_adress);
		rela_camre1=findViewById(R.id.rela_camre1);
		tv_bottom=findViewById(R.id.tv_bottom);
		kinderId = getIntent().getIntExtra("kinderId", 0);
		addressString = getIntent().getStringExtra("address");
		signinTime = getIntent().getStringExtra("signinTime");
		signinDate = getIntent().getStringExtra("signinDate");
		signOkTime = getIntent().getStringExtra("signOkTime");
		latitude = getIntent().getDoubleExtra("latitude", 0);
		longitude = getIntent().getDoubleExtra("longitude", 0);
		position = getIntent().getIntExtra("position", 0);
		isSign = getIntent().getBooleanExtra("isSign", false);
		isPunchCard = getIntent().getBooleanExtra("isPunchCard", false);

		tvAdress.setText(addressString);
		tvTime.setText(signinTime);
		tvDate.setText(signinDate);
		initView();
		setOnclickListener();
	}

	/**
	 * Opens the camera on every resume and builds a fresh preview and overlay. It also hides the
	 * storage hint once both storage permissions are held.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (cameraFlag == 1) {
			mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
		} else {
			mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
		}
		CameraPreviewnew view = new CameraPreviewnew(this, mCamera);
		mOverCameraView = new OverCameraView(this);
		// Clearing first keeps repeated resumes from stacking previews; the overlay is added last
		// so the FrameLayout draws it on top.
		mPreviewLayout.removeAllViews();
		mPreviewLayout.addView(view);
		mPreviewLayout.addView(mOverCameraView);
		hideBottomUIMenu();
		if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)==PackageManager.PERMISSION_GRANTED) {
			tv_bottom.setVisibility(View.GONE);
		}
	}

	/**
	 * The camera in use is stopped and released before the other one opens, as most devices
	 * open one camera at a time. cameraFlag flips only after Camera.open succeeds; a failed open
	 * leaves the flag as it was, and the next resume opens that camera again.
	 */
	public void switchCamera() {
		try {
			mCamera.stopPreview();
			mCamera.release();
			if (cameraFlag == 0) {
				mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
				cameraFlag = 1;
			} else {
				mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
				cameraFlag = 0;
			}
			CameraPreviewnew view = new CameraPreviewnew(this, mCamera);
			mOverCameraView = new OverCameraView(this);
			mPreviewLayout.removeAllViews();
			mPreviewLayout.addView(view);
			mPreviewLayout.addView(mOverCameraView);
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e("cameraActivity:" + e.toString());
		}
	}
	TextView tvTime, tvDate, tvAdress;

	/**
	 * All six controls share one listener, and onClick tells them apart by view id.
	 */
	private void setOnclickListener() {
		mCancleButton.setOnClickListener(this);
		mCancleSaveButton.setOnClickListener(this);
		mFlashButton.setOnClickListener(this);
		flash_buttonright.setOnClickListener(this);
		mPhotoButton.setOnClickListener(this);
		mSaveButton.setOnClickListener(this);
	}

	/**
	 * On a finger-down, starts one focus attempt at the touch point and arms a 2000 ms timeout.
	 * Whichever comes first, autoFocusCallback or the timeout runnable, clears the flag and the
	 * drawn rectangle. Only the callback cancels the timeout.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (isFoucing) {
				return super.onTouchEvent(event);
			}
			float x = event.getX();
			float y = event.getY();
			// The flag is set before the camera check, so even with no camera the timer still runs
			// and clears it after 2000 ms, with a toast.
			isFoucing = true;
			if (mCamera != null && !isTakePhoto) {
				mOverCameraView.setTouchFoucusRect(mCamera, autoFocusCallback, x, y);
			}
			mRunnable = new Runnable() {
				@Override
				public void run() {
					Toast.makeText(CameraActivity1.this, "自动聚焦超时,请调整合适的位置拍摄！", Toast.LENGTH_SHORT).show();
					isFoucing = false;
					mOverCameraView.setFoucuing(isFoucing);
					mOverCameraView.disDrawTouchFocusRect();
				}
			};
			mHandler.postDelayed(mRunnable, 2000);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Requests only the JPEG callback, which stops the preview and hands the bytes to savePhoto.
	 * If takePicture throws, a snapshot of the preview frame is saved instead and sent to
	 * PhotoProcessActivity with the same extras.
	 */
	private void takePhoto() {
		try {
			mCamera.takePicture(null, null, null, new PictureCallback() {
				@Override
				public void onPictureTaken(byte[] data, Camera camera) {
					imageData = data;
					mCamera.stopPreview();
					savePhoto();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			Bitmap bmp = getScreenPhoto(mPreviewLayout);
			String path = saveToSDCard(bmp);
			Intent intent = new Intent();
			intent.putExtra("signinTime", signinTime);
			intent.putExtra("signinDate", signinDate);
			intent.putExtra("signOkTime", signOkTime);
			intent.putExtra("address", addressString);
			intent.putExtra("latitude", latitude);
			intent.putExtra("longitude", longitude);
			intent.putExtra("isSign", isSign);
			intent.putExtra("isPunchCard", isPunchCard);
			intent.putExtra("kinderId", kinderId);
			intent.putExtra("position", position);
			intent.setClass(this, PhotoProcessActivity.class);
			// If saveToFile threw, path keeps the initial value that saveToSDCard started with.
			intent.putExtra(CAMERA_PATH_VALUE1, path);
			startActivityForResult(intent, PROCESS);
		}
	}

	/**
	 * Key for the path sent to PhotoProcessActivity; CAMERA_PATH_VALUE2 is the key read back from
	 * its result.
	 */
	public static final String CAMERA_PATH_VALUE1 = "PHOTO_PATH";
	public static final String CAMERA_PATH_VALUE2 = "PATH";

	/**
	 * Returns saveToFile's absolute path and swallows its exceptions. The bitmap is recycled
	 * either way, so callers must not use bmp afterwards.
	 */
	public String saveToSDCard(Bitmap bmp) {
		String path = "";
		try {
			//已经有了sd卡可以可以读写的外部存储，注意不要使用getDataDirectory(),它获取的是内部存储的路径
			path = saveToFile(bmp);
		} catch (Exception ex) {
		}
		bmp.recycle();
		return path;
	}

	/**
	 * Writes the bitmap as a quality-70 JPEG to DCIM, under the app's external files dir on API
	 * 30+ or shared external storage below that, creating the folder if needed.
	 */
	public String saveToFile(Bitmap bitmap) throws IOException {
		File dir;
		if (android.os.Build.VERSION.SDK_INT>=30){
			//android 11以上
			dir= new File(getExternalFilesDir(null)+"/DCIM/");
		}else{
			//android 11以下
			dir = new File(Environment.getExternalStorageDirectory() + "/DCIM/");
		}
		if (!dir.exists()) {
			dir.mkdirs();
		}
		String fileName = getCameraPath();
		File file = new File(dir, fileName);
		// The stream is closed only if compress and flush succeed; an IOException propagates to
		// saveToSDCard.
		FileOutputStream fout = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 70, fout);
		fout.flush();
		fout.close();
		return file.getAbsolutePath();
	}

	/**
	 * 图片命名
	 * IMG{年}{月}{日}{时}{分}{秒}.jpg，重名时在后面追加(序号)
	 *
	 * @return 文件名
	 */
	private static String getCameraPath() {
		// Each field below the year is zero-padded to two digits, for example month 3 becomes "03"
		// and hour 9 becomes "09", so names sort by time. The existence checks use the bare name,
		// which resolves against the process's working directory.
		Calendar calendar = Calendar.getInstance();
		StringBuilder nameBuilder = new StringBuilder();
		nameBuilder.append("IMG");
		nameBuilder.append(calendar.get(Calendar.YEAR));
		int month = 1 + calendar.get(Calendar.MONTH);
		nameBuilder.append(month < 10 ? "0" + month : month);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		nameBuilder.append(day < 10 ? "0" + day : day);
		int hours = calendar.get(Calendar.HOUR_OF_DAY);
		nameBuilder.append(hours < 10 ? "0" + hours : hours);
		int minutes = calendar.get(Calendar.MINUTE);
		nameBuilder.append(minutes < 10 ? "0" + minutes : minutes);
		int seconds = calendar.get(Calendar.SECOND);
		nameBuilder.append(seconds < 10 ? "0" + seconds : seconds);
		if (!new File(nameBuilder.toString() + ".jpg").exists()) {
			return nameBuilder.toString() + ".jpg";
		}
		StringBuilder tempBuilder = new StringBuilder(nameBuilder);
		int temRawLength = nameBuilder.length();
		// Each try appends "(i).jpg" and, on a collision, cuts the builder back to temRawLength,
		// so the next try starts again from the plain timestamp, giving names like IMG…(1).jpg
		// then IMG…(2).jpg.
		for (int i = 1; i < Integer.MAX_VALUE; i++) {
			tempBuilder.append('(');
			tempBuilder.append(i);
			tempBuilder.append(')');
			tempBuilder.append(".jpg");
			if (!new File(tempBuilder.toString()).exists()) {
				break;
			} else {
				tempBuilder.delete(temRawLength, tempBuilder.length());
			}
		}

		return tempBuilder.toString();
	}

	/**
	 * The flag and icon flip before the camera is touched. TORCH keeps the light on during the
	 * preview rather than firing only at capture.
	 */
	private void switchFlash() {
		isFlashing = !isFlashing;
		mFlashButton.setImageResource(isFlashing ? R.mipmap.flash_open : R.mipmap.flash_close);
		AnimSpring.getInstance(mFlashButton).startRotateAnim(120, 360);
		try {
			Camera.Parameters parameters = mCamera.getParameters();
			String flashMode = isFlashing ? Parameters.FLASH_MODE_TORCH : Parameters.FLASH_MODE_OFF;
			parameters.setFlashMode(flashMode);
			mCamera.setParameters(parameters);
		} catch (Exception e) {
			Toast.makeText(CameraActivity1.this, "该设备不支持闪光灯", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Returns from the confirm layout to the shooting layout and restarts the preview that the
	 * picture callback stopped.
	 */
	private void cancleSavePhoto() {
		mPhotoLayout.setVisibility(View.VISIBLE);
		mConfirmLayout.setVisibility(View.GONE);
		AnimSpring.getInstance(mPhotoLayout).startRotateAnim(120, 360);
		mCamera.startPreview();
		imageData = null;
		isTakePhoto = false;
	}


	/**
	 * Request code for PhotoProcessActivity; onActivityResult handles results only for this code.
	 */
	private final int PROCESS = 0x01;

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.cancle_button) {
			finish();
		} else if (id == R.id.take_photo_button) {
			// Shooting needs both storage permissions. Otherwise the hint is shown and a request
			// made, and requestPhotoSuccess takes the photo once they are granted.
			if(ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED
					|| ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
				tv_bottom.setVisibility(View.VISIBLE);
				requestWRPermiss();
			}else{
				takePhoto();
			}
		} else if (id == R.id.flash_button) {
			//只支持后面的闪光灯
			if (cameraFlag == 0) {
				switchFlash();
			}
		} else if (id == R.id.save_button) {
			savePhoto();
		} else if (id == R.id.cancle_save_button) {
			cancleSavePhoto();
		} else if (id == R.id.flash_buttonright) {
			// Switching cameras needs CAMERA; on grant, requestPhotoSuccess performs the switch.
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
					!= PackageManager.PERMISSION_GRANTED) {
				requestPhotoPermiss();
			} else {
				switchCamera();
			}
		}
	}

	/**
	 * Both requests share EXTERNAL_STORAGE_REQ_CODE, so isType records which one is pending (1 for
	 * camera, 2 for storage) for the success and fail handlers.
	 */
	private void requestPhotoPermiss() {
		try {
			isType = 1;
			PermissionGen.with(this)
					.addRequestCode(EXTERNAL_STORAGE_REQ_CODE)
					.permissions(Manifest.permission.CAMERA
					)
					.request();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void requestWRPermiss() {
		try {
			isType = 2;
			PermissionGen.with(this)
					.addRequestCode(EXTERNAL_STORAGE_REQ_CODE)
					.permissions(
							Manifest.permission.WRITE_EXTERNAL_STORAGE,
							Manifest.permission.READ_EXTERNAL_STORAGE)
					.request();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public final int EXTERNAL_STORAGE_REQ_CODE = 10;
	private int isType = 1;

	/**
	 * Forwards the result to PermissionGen, which calls the method annotated for the matching
	 * request code.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	/**
	 * Resumes whichever action raised the request: a camera switch for isType 1, a capture for
	 * isType 2.
	 */
	@PermissionSuccess(requestCode = EXTERNAL_STORAGE_REQ_CODE)
	public void requestPhotoSuccess() {
		if (isType == 1) {
			switchCamera();
		} else {
			takePhoto();
		}
	}

	/**
	 * A toast appears only for a camera refusal; both cases then open the system settings through
	 * ToolsUtils.
	 */
	@PermissionFail(requestCode = EXTERNAL_STORAGE_REQ_CODE)
	public void requestPhotoFail() {
		if (isType == 1) {
			Toast.makeText(CameraActivity1.this, "请您打开摄像权限", Toast.LENGTH_SHORT).show();
		}
		ToolsUtils.goToSetting(CameraActivity1.this);
	}

	private void initView() {
		mCancleButton = (Button) findViewById(R.id.cancle_button);
		mPreviewLayout = (FrameLayout) findViewById(R.id.camera_preview_layout);
		mPhotoLayout = (RelativeLayout) findViewById(R.id.ll_photo_layout);
		mConfirmLayout = (RelativeLayout) findViewById(R.id.ll_confirm_layout);
		mPhotoButton = (ImageView) findViewById(R.id.take_photo_button);
		mCancleSaveButton = (ImageView) findViewById(R.id.cancle_save_button);
		mSaveButton = (ImageView) findViewById(R.id.save_button);
		mFlashButton = (ImageView) findViewById(R.id.flash_button);
		flash_buttonright = (ImageView) findViewById(R.id.flash_buttonright);
	}

	/**
	 * Copies the drawing cache into a new bitmap the size of the view before destroying the cache,
	 * so the returned bitmap outlives it.
	 */
	public Bitmap getScreenPhoto(FrameLayout view) {
		view.setDrawingCacheEnabled(true);
		view.buildDrawingCache();
		Bitmap bitmap = view.getDrawingCache();
		Bitmap output = Bitmap.createBitmap(bitmap, 0, 0, view.getWidth(), view.getHeight());
		view.destroyDrawingCache();
		return output;
	}

	public void startMe(Activity activity, int resultCode) {
	}

	public Load1Dialog commonDialog;


	/**
	 * Shows a loading dialog, then a worker thread saves imageData as IMG_yyyyMMdd_HHmmss.jpg,
	 * decodes it, applies BitmapUtils orientation 0, mirrors front-camera shots and overwrites the
	 * same file. Dialog and activity work are posted back with runOnUiThread.
	 */
	private void savePhoto() {
		try {
			commonDialog = new Load1Dialog(CameraActivity1.this, "处理中...");
			commonDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Thread tt = new Thread(new Runnable() {
			@Override
			public void run() {
				FileOutputStream fos = null;

				//照片的路径
				String path = "";
				if (android.os.Build.VERSION.SDK_INT>=30){
					//android 11以上
					path= getExternalFilesDir(null)+"/DCIM/";
				}else{
					//android 11以下
					path = Environment.getExternalStorageDirectory().getPath() + File.separator + "DCIM" + File.separator + "Camera";
				}
				File dir = new File(path);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd_HHmmss");
				// The chained assignment makes path and fileName the same full file path, which
				// later becomes mPath.
				String fileName = path = dir.getAbsolutePath() + File.separator + "IMG_" + df.format(new Date()) + ".jpg";
				File tempFile = new File(fileName);
				try {
					fos = new FileOutputStream(tempFile);
					fos.write(imageData);
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// All processing sits inside this close block, so it runs only when the output
					// stream opened.
					if (fos != null) {
						try {
							fos.close();
							Bitmap bitp=BitmapFactory.decodeFile(fileName);
							Bitmap bit = BitmapUtils.setTakePicktrueOrientation(0, bitp);

							if (cameraFlag == 1) {
								bit = rotaingImageView(180, bit);
							}
							//处理后文件保存
							BitmapUtils.saveBitmap(bit, fileName);

							mPath = path;
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									try {
										hideBottomUIMenu();
										commonDialog.dismiss();
									} catch (Exception e) {
										e.printStackTrace();
									}
									Intent intent = new Intent();
									intent.putExtra("signinTime", signinTime);
									intent.putExtra("signinDate", signinDate);
									intent.putExtra("signOkTime", signOkTime);
									intent.putExtra("address", addressString);
									intent.putExtra("latitude", latitude);
									intent.putExtra("longitude", longitude);
									intent.putExtra("isSign", isSign);
									intent.putExtra("isPunchCard", isPunchCard);
									intent.putExtra("kinderId", kinderId);
									intent.putExtra("position", position);
									intent.setClass(CameraActivity1.this, PhotoProcessActivity.class);
									intent.putExtra(CAMERA_PATH_VALUE1, fileName);
									startActivityForResult(intent, PROCESS);
								}
							});

						} catch (Exception e) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									try {
										commonDialog.dismiss();
									} catch (Exception e) {
										e.printStackTrace();
									}
									setResult(RESULT_FIRST_USER);
								}
							});
							e.printStackTrace();
						}
					}

				}
			}
		});
		tt.start();
	}

	/**
	 * Rotates and then mirrors horizontally. With the 180 used for front-camera shots, (x, y)
	 * becomes (-x, -y) and then (x, -y): a vertical flip. The filter flag smooths the resampled
	 * pixels.
	 */
	public Bitmap rotaingImageView(int angle, Bitmap bitmap) {
		//旋转图片 动作
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		matrix.postScale(-1.f, 1.f);

		System.out.println("angle2=" + angle);
		// 创建新的图片
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		return resizedBitmap;
	}

	/**
	 * Below API 19 it passes View.GONE as the visibility flags. From API 19 it hides the
	 * navigation and status bars with sticky immersive mode, so a swipe shows them only briefly.
	 */
	protected void hideBottomUIMenu() {
		try {
			if (android.os.Build.VERSION.SDK_INT > 11 && android.os.Build.VERSION.SDK_INT < 19) {
				View v = this.getWindow().getDecorView();
				v.setSystemUiVisibility(View.GONE);
			} else if (android.os.Build.VERSION.SDK_INT >= 19) {
				View decorView = getWindow().getDecorView();
				int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
						| View.SYSTEM_UI_FLAG_FULLSCREEN; // hide nav bar
				decorView.setSystemUiVisibility(uiOptions);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ends a focus attempt whether or not it succeeded, and cancels the pending timeout so its
	 * toast does not appear.
	 */
	private AutoFocusCallback autoFocusCallback = new AutoFocusCallback() {

		@Override
		public void onAutoFocus(boolean success, Camera camera) {
			isFoucing = false;
			mOverCameraView.setFoucuing(isFoucing);
			mOverCameraView.disDrawTouchFocusRect();
			mHandler.removeCallbacks(mRunnable);
		}
	};

	/**
	 * Path last returned by PhotoProcessActivity; cleared when back is pressed.
	 */
	public String stringExtra;

	/**
	 * A single back press cancels and finishes, consuming the event; held-key repeats fall through
	 * to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			stringExtra = null;
			setResult(RESULT_CANCELED);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Acts only on PROCESS results that carry data. On RESULT_OK it returns the PATH extra under
	 * return_path, deletes that file and finishes; otherwise it only deletes that file. Both
	 * branches then delete mPath, the capture written by savePhoto, and any exception is caught.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PROCESS && data != null) {
			try {
				stringExtra = data.getStringExtra(CAMERA_PATH_VALUE2);
				if (resultCode == RESULT_OK) {
					Intent intent = new Intent();
					if (data != null) {
						intent.putExtra(CAMERA_RETURN_PATH, data.getStringExtra(CAMERA_PATH_VALUE2));
					}
					setResult(RESULT_OK, intent);
					if (data != null) {
						File file = new File(data.getStringExtra(CAMERA_PATH_VALUE2));
						file.delete();
					}
					finish();
				} else {
					if (data != null) {
						File file = new File(data.getStringExtra(CAMERA_PATH_VALUE2));
						file.delete();
					}
				}
				File file = new File(mPath);
				file.delete();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
