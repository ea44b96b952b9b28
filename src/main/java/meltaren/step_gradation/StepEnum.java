package meltaren.step_gradation;

/**
 * Declaration order sets ordinal and compareTo order; inserting a constant shifts later ones.
 */
public enum StepEnum
{//-クラス-

	NONE,
	BASIC,					//基本形状
	RADIAL_SPEED,			//径と速度
	ANGULAR_SHAPE,			//角形状作成
	PREVIEW_OUTPUT,			//プレビュー出力
}
