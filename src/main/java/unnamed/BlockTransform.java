package unnamed;

/**
 * One step of a block transform: works on the state the implementation was built with and on the
 * given input and output blocks.
 */
interface BlockTransform {
    void apply(byte[] input, byte[] output);
}
