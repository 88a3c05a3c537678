package comparison;

/**
 * `ComparisonBase`는 비교 작업을 제공하는 추상 클래스입니다.
 *
 */
abstract class ComparisonBase extends ComparisonCore {
}
