package comparison;

/**
 * 비교 함수 상속 계층의 중간 단계 클래스입니다.
 */
abstract class ComparisonCore extends ComparisonFunctions {
}
