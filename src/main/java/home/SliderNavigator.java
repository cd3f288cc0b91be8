package home;

/**
 * What a slider page hands its taps to. HomeDataLoader is the one implementation.
 */
public interface SliderNavigator {
}
