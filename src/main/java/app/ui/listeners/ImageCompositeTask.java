package app.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.File;

import helper.ads.manager.AdManager;
import dalnetra.videostatusmaker.videocutter.R;
import dalnetra.videostatusmaker.videocutter.activity.VideoCreateActivity;

// loads the template photos into the animation view
public class ImageCompositeTask
		implements Runnable {
	
	// task that starts this process
	public final VideoCreateActivity.LoadTemplateTask owner;
	
	public ImageCompositeTask(VideoCreateActivity.LoadTemplateTask loadTemplateTask) {
		// init
		owner = loadTemplateTask;
	}
	
	@Override
	public void run() {
		// The first black item is reset on every pass, so its final bitmap comes from the last
		// image item.
		for (int i = 0; i < owner.videoCreateActivity
				.imageItems.size(); i++) {
			
			// get bitmap of each photo frame
			BitmapFactory.Options ii = new BitmapFactory.Options();
			// Must be mutable, since a Canvas cannot wrap an immutable bitmap; a missing photo
			// file makes decodeFile return null and building the canvas then fails.
			ii.inMutable = true;
			
			Bitmap b = BitmapFactory.decodeFile(
					AdManager.getTemplatePath(owner.videoCreateActivity.hostActivity,
							owner.videoCreateActivity
									.extras.getString(
									owner.videoCreateActivity
											.getString(R.string.name)))
							+ "/images/"
							+ owner.videoCreateActivity
							.imageItems.get(i).getPhoto(), ii
			);
			
			// draw a small white rectangle at the corner
			Canvas canvas = new Canvas(b);
			Paint paint = new Paint();
			// -1 is opaque white; the rectangle covers pixels 0 to 2 on both axes, a 3x3 corner.
			paint.setColor(-1);
			canvas.drawRect(0, 0, 3, 3, paint);
			
			// Only the first black item is used; with none, only the image bitmap is set.
			if (owner.videoCreateActivity
					.blackItems.size() != 0) {
				// scaled grayscale copy of the photo for the first black item
				BitmapFactory.Options iii = new BitmapFactory.Options();
				ii.inMutable = true;
				
				// Decodes the photo again and scales it to the first black item's width and height
				// without filtering; grayscale is applied after scaling.
				Bitmap bit_first = VideoCreateActivity.toGrayscale(
						Bitmap.createScaledBitmap(
								BitmapFactory.decodeFile(
										AdManager.getTemplatePath(owner.
														videoCreateActivity.hostActivity,
														owner.videoCreateActivity.
																extras.getString(
																		owner.videoCreateActivity.
																				getString(R.string.name)
																)
												)
												+ "/images/"
												+ owner.videoCreateActivity.
												imageItems.get(i).
												getPhoto(), iii
								),
								owner.videoCreateActivity.blackItems.
										get(0).getWidth(),
								owner.videoCreateActivity.blackItems.
										get(0).getHeight(),
								false
						)
				);
				
				// set bitmap for the black item
				owner.videoCreateActivity.animationView
						.updateBitmap(owner.videoCreateActivity.blackItems.get(0).
								getName(), bit_first);
				
				// draw a small white rectangle at the corner
				Canvas canvas_first = new Canvas(bit_first);
				Paint paint_first = new Paint();
				paint_first.setColor(-1);
				canvas_first.drawRect(0, 0, 3, 3, paint_first);
				
				// save black item bitmap in cache
				owner.videoCreateActivity.bitmapCache.put(
						owner.videoCreateActivity.blackItems.get(0)
								.getName(), bit_first);
			}
			
			// set bitmap as image
			owner.videoCreateActivity.animationView
					.updateBitmap(owner.videoCreateActivity.imageItems.get(i).
							getName(), b);
			
			// save image bitmap in cache
			owner.videoCreateActivity.bitmapCache.put(
					owner.videoCreateActivity.imageItems.get(i).getName(), b);
		}
		
		// delete the images list file of the template
		new File(AdManager.getTemplatePath(owner.videoCreateActivity.hostActivity,
				owner.videoCreateActivity.extras.getString(
						owner.videoCreateActivity.getString(R.string.name))
		) + owner.videoCreateActivity.getString(R.string.imgs)).delete();
		
		owner.videoCreateActivity.animationView
				.playAnimation();
	}
}
