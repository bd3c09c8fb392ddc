package djSaywEAgRkzDO;

/** Named by EncryptedDataHolder, which logs its decode errors under this class's name. */
public abstract class AbstractHolder {
}
