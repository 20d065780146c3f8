package org.cocos2dx.lib;

/**
 * Stand-in for the Cocos2d-x engine's renderer, which is not rebuilt: only the fields that
 * AdsHandler.saveScreenshotToGallery sets for the next frame's screenshot.
 */
public class Cocos2dxRenderer
{
	public static String imageName;
	public static int width;
	public static int height;
	public static boolean takeScreenshot = false;
}
