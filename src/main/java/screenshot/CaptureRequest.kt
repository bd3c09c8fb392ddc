package screenshot

/**
 * The capture request that ScreenShotCountLambda hands the fragment before asking for consent.
 */
class CaptureRequest
