package screenshot

/**
 * The capture request that RequestCaptureIfSlotFree hands the fragment before asking for consent.
 */
class CaptureRequest
