package unnamed;

import java.util.ArrayList;

/**
 * Picks lucky plate numbers. A number n from start to end (both included) is written as four
 * digits with leading zeros ("0042") and is kept when the digit that occurs most often in it
 * occurs exactly {@code repeats} times (1: four different digits, 4: one digit four times) and,
 * unless luckyNumbers is null, when its numerology number (the digit sum added up again until
 * one digit is left, 0 only for "0000") is one of luckyNumbers. A start above end gives nothing.
 */
public class NumberGenerator {

    /** The kept numbers in ascending order, as four-digit strings. */
    public static ArrayList<String> generate(int start, int end, int repeats, int[] luckyNumbers) {
        ArrayList<String> numbers = new ArrayList<String>();
        for (int n = start; n <= end; n++) {
            String digits = String.format("%04d", n);
            int[] counts = new int[10];
            int most = 0, sum = 0;
            for (char c : digits.toCharArray()) {
                most = Math.max(most, ++counts[c - '0']);
                sum += c - '0';
            }
            if (most == repeats && isLucky(sum == 0 ? 0 : 1 + (sum - 1) % 9, luckyNumbers)) {
                numbers.add(digits);
            }
        }
        return numbers;
    }

    private static boolean isLucky(int root, int[] luckyNumbers) {
        if (luckyNumbers == null) {
            return true;
        }
        for (int lucky : luckyNumbers) {
            if (lucky == root) {
                return true;
            }
        }
        return false;
    }
}
