/*
 * Holds a fixed set of reserved keyword strings, one per enum constant, and gives them out either
 * one at a time through each constant's getKeyword or all at once as a String array. The array is
 * built on the first call to getAllKeywords by walking values() in declaration order and copying
 * each constant's keyword into the matching slot. It is then kept in a static field, so later
 * calls return that same array without rebuilding it. The order of the constants fixes the order
 * of the array, and a constant added anywhere in the list becomes part of the array with no other
 * change needed.
 */
package com.ur.controllerinterface;

/**
 * Each constant carries one keyword string fixed when the constant is created. The constant's Java
 * name is separate from that string, so code that needs the exact text must use getKeyword rather
 * than name() or toString().
 */
public enum ReservedNamesG5 {

	/**
	 * Declaration order matters. DEF has ordinal 0, so its keyword "def" lands at index 0 of the
	 * array from getAllKeywords, SEC's "sec" lands at index 1, and so on down to the last
	 * constant.
	 */
	DEF("def"),
	SEC("sec"),
	END("end"),
	RETURN("return"),
	JUMP("jump"),
	IF("if"),
	ELIF("elif"),
	ELSE("else"),
	WHILE("while"),
	BREAK("break"),
	CONTINUE("continue"),
	PAUSE("pause"),
	HALT("halt"),
	AND("and"),
	OR("or"),
	XOR("xor"),
	NOT("not"),
	/**
	 * These three keywords keep an initial capital, unlike the lower-case entries around them.
	 * Lower-casing name() would give "true" rather than "True", so only the stored keyword gives
	 * the exact spelling.
	 */
	TRUE("True"),
	FALSE("False"),
	NONE("None"),
	THREAD("thread"),
	RUN("run"),
	KILL("kill"),
	JOIN("join"),
	ENTER_CRITICAL("enter_critical"),
	EXIT_CRITICAL("exit_critical"),
	LOCAL("local"),
	GLOBAL("global"),
	/**
	 * Constant names here are the keyword in upper case; for example "movel_rel" becomes
	 * MOVEL_REL. Following that pattern when adding an entry keeps a constant easy to find from
	 * its text.
	 */
	MOVEJ("movej"),
	MOVEL("movel"),
	MOVEL_REL("movel_rel"),
	MOVEC("movec"),
	MOVEP("movep"),
	SPEEDJ("speedj"),
	SPEEDL("speedl"),
	STOPJ("stopj"),
	STOPL("stopl"),
	SET_POS("set_pos"),
	SLEEP("sleep"),
	TEXTMSG("textmsg"),
	VARMSG("varmsg"),
	POPUP("popup"),
	SET_ANALOG_INPUTRANGE("set_analog_inputrange"),
	SET_STANDARD_ANALOG_INPUT_DOMAIN("set_standard_analog_input_domain"),
	SET_TOOL_ANALOG_INPUT_DOMAIN("set_tool_analog_input_domain"),
	SET_ANALOG_OUTPUTDOMAIN("set_analog_outputdomain"),
	SET_TOOL_VOLTAGE("set_tool_voltage"),
	SET_PAYLOAD("set_payload"),
	SET_TCP("set_tcp"),
	SET_RUNSTATE_GP_BOOLEAN_OUTPUT_TO_VALUE("set_runstate_gp_boolean_output_to_value"),
	SET_RUNSTATE_GP_INTEGER_OUTPUT_TO_VALUE("set_runstate_gp_integer_output_to_value"),
	SET_RUNSTATE_GP_FLOAT_OUTPUT_TO_VALUE("set_runstate_gp_float_output_to_value"),
	RESET_RUNSTATE_GP("reset_runstate_gp"),
	SET_RUNSTATE_OUTPUTS("set_runstate_outputs"),
	SET_RUNSTATE_OUTPUT_TO_VALUE("set_runstate_output_to_value"),
	SET_RUNSTATE_STANDARD_DIGITAL_OUTPUTS("set_runstate_standard_digital_outputs"),
	SET_RUNSTATE_STANDARD_DIGITAL_OUTPUT_TO_VALUE("set_runstate_standard_digital_output_to_value"),
	SET_RUNSTATE_TOOL_DIGITAL_OUTPUTS("set_runstate_tool_digital_outputs"),
	SET_RUNSTATE_TOOL_DIGITAL_OUTPUT_TO_VALUE("set_runstate_tool_digital_output_to_value"),
	SET_RUNSTATE_CONFIGURABLE_DIGITAL_OUTPUTS("set_runstate_configurable_digital_outputs"),
	SET_RUNSTATE_CONFIGURABLE_DIGITAL_OUTPUT_TO_VALUE("set_runstate_configurable_digital_output_to_value"),
	SET_RUNSTATE_STANDARD_ANALOG_OUTPUTS("set_runstate_standard_analog_outputs"),
	SET_RUNSTATE_STANDARD_ANALOG_OUTPUT_TO_VALUE("set_runstate_standard_analog_output_to_value"),
	SET_GRAVITY("set_gravity"),
	SET_BASE_ACCELERATION("set_base_acceleration"),
	GET_FORWARD_KIN("get_forward_kin"),
	GET_INVERSE_KIN("get_inverse_kin"),
	GET_NUMERICAL_INVERSE_KIN("get_numerical_inverse_kin"),
	INTERPOLATE_POSE("interpolate_pose"),
	POSE_DIST("pose_dist"),
	POSE_ADD("pose_add"),
	POSE_SUB("pose_sub"),
	POSE_TRANS("pose_trans"),
	POSE_INV("pose_inv"),
	INV("inv"),
	TRANSPOSE("transpose"),
	RANDOM("random"),
	SOCKET_OPEN("socket_open"),
	SOCKET_CLOSE("socket_close"),
	SOCKET_GET_VAR("socket_get_var"),
	SOCKET_SET_VAR("socket_set_var"),
	SOCKET_SEND_BYTE("socket_send_byte"),
	SOCKET_SEND_INT("socket_send_int"),
	SOCKET_SEND_STRING("socket_send_string"),
	SOCKET_READ_ASCII_FLOAT("socket_read_ascii_float"),
	SOCKET_READ_BINARY_INTEGER("socket_read_binary_integer"),
	SOCKET_READ_BYTE_LIST("socket_read_byte_list"),
	MODBUS_ADD_SIGNAL("modbus_add_signal"),
	MODBUS_DELETE_SIGNAL("modbus_delete_signal"),
	MODBUS_GET_SIGNAL_STATUS("modbus_get_signal_status"),
	MODBUS_SET_OUTPUT_SIGNAL("modbus_set_output_signal"),
	MODBUS_SEND_CUSTOM_COMMAND("modbus_send_custom_command"),
	MODBUS_SET_OUTPUT_REGISTER("modbus_set_output_register"),
	MODBUS_SET_RUNSTATE_DEPENDENT_CHOICE("modbus_set_runstate_dependent_choice"), 
	MODBUS_SET_SIGNAL_UPDATE_FREQUENCY("modbus_set_signal_update_frequency"),
	MODBUS_REQUEST_UPDATE_SIGNAL_VALUE("modbus_request_update_signal_value"),
	MODBUS_SET_DIGITAL_INPUT_ACTION("modbus_set_digital_input_action"),
	FLOOR("floor"),
	NORM("norm"), 
	SYNC("sync"),
	FORCE("force"),
	GET_JOINT_TEMP("get_joint_temp"),
	GET_CONTROLLER_TEMP("get_controller_temp"),
	GET_JOINT_POSITIONS("get_joint_positions"),
	GET_JOINT_SPEEDS("get_joint_speeds"),
	GET_JOINT_TORQUES("get_joint_torques"),
	GET_TCP_FORCE("get_tcp_force"),
	GET_TCP_SPEED("get_tcp_speed"),
	GET_TCP_POWER("get_tcp_power"),
	GET_ROBOT_POWER("get_robot_power"),
	DEBUGMSG("debugmsg"),
	POWERDOWN("powerdown"),
	SERVOL("servol"), 
	SERVOJ("servoj"),
	SERVOC("servoc"),
	TRACKA("tracka"),
	
	/**
	 * Inserting a constant in the middle of the list, as around this group, shifts the array index
	 * of every keyword after it by one. Positions in the array from getAllKeywords therefore
	 * cannot be treated as fixed across changes to this list.
	 */
	REQUEST_INTEGER_FROM_PRIMARY_CLIENT("request_integer_from_primary_client"),
	REQUEST_FLOAT_FROM_PRIMARY_CLIENT("request_float_from_primary_client"),
	REQUEST_BOOLEAN_FROM_PRIMARY_CLIENT("request_boolean_from_primary_client"),
	REQUEST_STRING_FROM_PRIMARY_CLIENT("request_string_from_primary_client"),
	SET_DIGITAL_OUT("set_digital_out"),
	SET_STANDARD_DIGITAL_OUT("set_standard_digital_out"),
	GET_DIGITAL_OUT("get_digital_out"),
	GET_STANDARD_DIGITAL_OUT("get_standard_digital_out"),
	SET_DIGITAL_IN("set_digital_in"),
	SET_STANDARD_DIGITAL_IN("set_standard_digital_in"),
	GET_DIGITAL_IN("get_digital_in"),
	GET_STANDARD_DIGITAL_IN("get_standard_digital_in"),
	SET_INPUT_ACTIONS_TO_DEFAULT("set_input_actions_to_default"),
	SET_STANDARD_DIGITAL_INPUT_ACTION("set_standard_digital_input_action"),
	SET_GP_BOOLEAN_INPUT_ACTION("set_gp_boolean_input_action"),
	SET_TOOL_DIGITAL_INPUT_ACTION("set_tool_digital_input_action"),
	SET_CONFIGURABLE_DIGITAL_INPUT_ACTION("set_configurable_digital_input_action"),
	SET_TOOL_DIGITAL_OUTPUT_MODE("set_tool_digital_output_mode"),
	GET_TOOL_DIGITAL_OUTPUT_MODE("get_tool_digital_output_mode"),
	SET_TOOL_OUTPUT_MODE("set_tool_output_mode"),
	GET_TOOL_OUTPUT_MODE("get_tool_output_mode"),
	SET_TOOL_DIGITAL_OUT("set_tool_digital_out"),
	GET_TOOL_DIGITAL_OUT("get_tool_digital_out"),
	SET_TOOL_DIGITAL_IN("set_tool_digital_in"),
	GET_TOOL_DIGITAL_IN("get_tool_digital_in"),
	GET_TOOL_ANALOG_IN("get_tool_analog_in"),
	GET_TOOL_CURRENT("get_tool_current"),
	SET_CONFIGURABLE_DIGITAL_OUT("set_configurable_digital_out"),
	GET_CONFIGURABLE_DIGITAL_OUT("get_configurable_digital_out"),
	SET_CONFIGURABLE_DIGITAL_IN("set_configurable_digital_in"),
	GET_CONFIGURABLE_DIGITAL_IN("get_configurable_digital_in"),
	SET_ANALOG_OUT("set_analog_out"),
	SET_STANDARD_ANALOG_OUT("set_standard_analog_out"),
	GET_ANALOG_OUT("get_analog_out"),
	GET_STANDARD_ANALOG_OUT("get_standard_analog_out"),
	GET_ANALOG_IN("get_analog_in"),
	GET_STANDARD_ANALOG_IN("get_standard_analog_in"),
	SET_FLAG("set_flag"),
	GET_FLAG("get_flag"),
	
	PATHJ("pathj"),
	
	SET_TCP_WRENCH("set_tcp_wrench"),
	GET_LIST_LENGTH("get_list_length"),
	LENGTH("length"),
	SIZE("size"),
	
	GET_EUROMAP_INPUT("get_euromap_input"),
	GET_EUROMAP_OUTPUT("get_euromap_output"),
	SET_EUROMAP_OUTPUT("set_euromap_output"),
	SET_EUROMAP_RUNSTATE_DEPENDENT_CHOICE("set_euromap_runstate_dependent_choice"),
	SQRT("sqrt"), 
	CEIL("ceil"), 
	POW("pow"),
	SIN("sin"),
	COS("cos"), 
	TAN("tan"),
	ASIN("asin"),
	ACOS("acos"), 
	ATAN("atan"), 
	ATAN2("atan2"), 
	LOG("log"), 

	/**
	 * Keywords may contain digits, as in "d2r" and "atan2". The constructor stores each string
	 * exactly as given, with no check on its characters or length.
	 */
	D2R("d2r"), 
	R2D("r2d"), 
	
	FORCE_MODE("force_mode"), 
	FORCE_MODE_SET_DAMPING("force_mode_set_damping"),
	FORCE_MODE_SET_GAIN_SCALING("force_mode_set_gain_scaling"),
	TOOL_POSE("tool_pose"),
	
	BINARY_LIST_TO_INTEGER("binary_list_to_integer"),
	INTEGER_TO_BINARY_LIST("integer_to_binary_list"),
	POINT_DIST("point_dist"),
	READ_REGISTER("read_register"),
	WRITE_REGISTER("write_register"),
	
	READ_INPUT_BOOLEAN_REGISTER("read_input_boolean_register"),
	READ_OUTPUT_BOOLEAN_REGISTER("read_output_boolean_register"),
	WRITE_OUTPUT_BOOLEAN_REGISTER("write_output_boolean_register"),
	READ_INPUT_INTEGER_REGISTER("read_input_integer_register"),
	READ_OUTPUT_INTEGER_REGISTER("read_output_integer_register"),
	WRITE_OUTPUT_INTEGER_REGISTER("write_output_integer_register"),
	READ_INPUT_FLOAT_REGISTER("read_input_float_register"),
	READ_OUTPUT_FLOAT_REGISTER("read_output_float_register"),
	WRITE_OUTPUT_FLOAT_REGISTER("write_output_float_register"),
	
	RTDE_SET_WATCHDOG("rtde_set_watchdog"),
	SOCKET_READ_STRING("socket_read_string"),
	SOCKET_READ_LINE("socket_read_line"),
	SOCKET_SEND_LINE("socket_send_line"),
	END_FORCE_MODE("end_force_mode"),
	SEND_JOINT_REGULATION_PARAMETER("send_joint_regulation_parameter"),
	GET_TOOL_ACCELEROMETER_READING("get_tool_accelerometer_reading"),
	JOINT_TORQUE_MODE("joint_torque_mode"),
	END_JOINT_TORQUE_MODE("end_joint_torque_mode"),
	
	/**
	 * Actual and target variants are separate constants with separate keyword strings. Because
	 * they are declared next to each other, each pair fills two adjacent slots of the keyword
	 * array.
	 */
	GET_ACTUAL_JOINT_POSITIONS("get_actual_joint_positions"),
	GET_TARGET_JOINT_POSITIONS("get_target_joint_positions"),
	
	GET_ACTUAL_JOINT_SPEEDS("get_actual_joint_speeds"),
	GET_TARGET_JOINT_SPEEDS("get_target_joint_speeds"),
	
	GET_ACTUAL_JOINT_ACCELERATIONS("get_actual_joint_accelerations"),
	GET_TARGET_JOINT_ACCELERATIONS("get_target_joint_accelerations"),
	
	GET_ACTUAL_TCP_POSE("get_actual_tcp_pose"),
	GET_TARGET_TCP_POSE("get_target_tcp_pose"),
	
	GET_TARGET_WAYPOINT("get_target_waypoint"),
	
	GET_ACTUAL_TCP_SPEED("get_actual_tcp_speed"),
	GET_TARGET_TCP_SPEED("get_target_tcp_speed"),
	
	READ_PORT_BIT("read_port_bit"),
	READ_PORT_REGISTER("read_port_register"),
	WRITE_PORT_BIT("write_port_bit"),
	WRITE_PORT_REGISTER("write_port_register"),

	TRACK_CONVEYOR_LINEAR("track_conveyor_linear"),
	TRACK_CONVEYOR_CIRCULAR("track_conveyor_circular"),
	STOP_CONVEYOR_TRACKING("stop_conveyor_tracking"),
	SET_CONVEYOR_TICK_COUNT("set_conveyor_tick_count"),
	CONVEYOR_PULSE_DECODE("conveyor_pulse_decode"),
	GET_CONVEYOR_TICK_COUNT("get_conveyor_tick_count"),
	
	TEACH_MODE("teach_mode"),
	FREEDRIVE_MODE("freedrive_mode"),
	END_TEACH_MODE("end_teach_mode"),
	END_FREEDRIVE_MODE("end_freedrive_mode"),
	
	RESET_REVOLUTION_COUNTER("reset_revolution_counter"),
	RPC_FACTORY("rpc_factory"),
	DYNAMIC_DISPATCH_STUB("dynamic_dispatch_stub"),
	IS_WITHIN_SAFETY_LIMITS("is_within_safety_limits"),
	CMA_TICK("cma_tick"),
	CMA_TOCK("cma_tock"),
	CMA_MIN("cma_min"),
	CMA_MAX("cma_max"),
	CMA_AVG("cma_avg"),
	CMA_RESET("cma_reset"),
	ASSERT("assert"),
	ASSERT_EQUALS("assert_equals"),
	POSITION_DEVIATION_WARNING("position_deviation_warning"),
	IS_STEADY("is_steady"),
	SET_JOINT_PARAM("set_joint_param"),
	ROTVEC2RPY("rotvec2rpy"), 
	RPY2ROTVEC("rpy2rotvec"),

	GET_ACTUAL_TOOL_FLANGE_POSE("get_actual_tool_flange_pose"),
	ENABLE_EXTERNAL_FT_SENSOR("enable_external_ft_sensor"),

	BLOCKING_USLEEP("blocking_usleep"),

	// PAYLOAD COMMANDS 
	SET_PAYLOAD_MASS("set_payload_mass"),
	SET_PAYLOAD_COG("set_payload_cog"),
	ZERO_FTSENSOR("zero_ftsensor"),
	POSITION_DEVIATION_PROTECTIVE_STOP("position_deviation_protective_stop"),
	PROTECTIVE_STOP("protective_stop"),
	WRENCH_TRANS("wrench_trans"),
	SET_TOOL_COMMUNICATION("set_tool_communication"),
	GET_TCP_OFFSET("get_tcp_offset"),
	SET_SAFETY_MODE_TRANSITION_HARDNESS("set_safety_mode_transition_hardness"),
	GET_STEPTIME("get_steptime"),
	GET_TARGET_PAYLOAD("get_target_payload"),
	GET_TARGET_PAYLOAD_COG("get_target_payload_cog"),
	GET_JACOBIAN("get_jacobian"),
	GET_JACOBIAN_TIME_DERIVATIVE("get_jacobian_time_derivative"),
	GET_DAMPED_JACOBIAN_INV("get_damped_jacobian_inv"),
	GET_LINK_POSE("get_link_pose"),
	GET_MASS_MATRIX("get_mass_matrix"),
	GET_CORIOLIS_AND_CENTRIFUGAL_TORQUES("get_coriolis_and_centrifugal_torques"),
	
	// STRING FUNCTIONS
	STR_CAT("str_cat"),
	STR_AT("str_at"),
	STR_LEN("str_len"),
	STR_EMPTY("str_empty"),
	STR_FIND("str_find"),
	STR_SUB("str_sub"),
	TO_STR("to_str"),
	TO_NUM("to_num"),
	
	// ENCODER FUNCTIONS 
	ENCODER_ENABLE_PULSE_DECODE("encoder_enable_pulse_decode"),
	ENCODER_ENABLE_SET_TICK_COUNT("encoder_enable_set_tick_count"),
	ENCODER_SET_TICK_COUNT("encoder_set_tick_count"),
	ENCODER_GET_TICK_COUNT("encoder_get_tick_count"),
	ENCODER_UNWIND_DELTA_TICK_COUNT("encoder_unwind_delta_tick_count"),

	JUMP_TO_LABEL("jump_to_label"),
	TOOL_CONTACT("tool_contact"),
	GET_ACTUAL_JOINT_POSITIONS_HISTORY("get_actual_joint_positions_history"),

	// VECTOR FUNCTIONS 
	NORMALIZE("normalize"), 
	
	// PAYLOAD 
	ESTIMATE_PAYLOAD("estimate_payload"),
	
	// ETHERNET IP 
	EIP_READER_FACTORY("eip_reader_factory"),
	EIP_WRITER_FACTORY("eip_writer_factory"),
	
	// TORQUE 
	TORQUE_COMMAND("torque_command"),

	SCREW_DRIVING("screw_driving"),
	END_SCREW_DRIVING("end_screw_driving"),

	// PATH OFFSET MOTION 
	PATH_OFFSET_SET_MAX_OFFSET("path_offset_set_max_offset"),
	PATH_OFFSET_DISABLE("path_offset_disable"),
	PATH_OFFSET_ENABLE("path_offset_enable"),
	PATH_OFFSET_SET_ALPHA_FILTER("path_offset_set_alpha_filter"),
	PATH_OFFSET_GET("path_offset_get"),
	PATH_OFFSET_SET("path_offset_set"),
	PATH_OFFSET_GET_MOTION_FRAME("path_offset_get_motion_frame"), 

	GET_FREEDRIVE_STATUS("get_freedrive_status"),
	GET_TARGET_TCP_POSE_ALONG_PATH("get_target_tcp_pose_along_path"),
	GET_TARGET_TCP_SPEED_ALONG_PATH("get_target_tcp_speed_along_path"),

	SET_TARGET_PAYLOAD("set_target_payload"),
	GET_TARGET_PAYLOAD_INERTIA("get_target_payload_inertia"),

	HIGH_HOLDING_TORQUE_DISABLE("high_holding_torque_disable"),
	HIGH_HOLDING_TORQUE_ENABLE("high_holding_torque_enable"),

	FT_RTDE_INPUT_ENABLE("ft_rtde_input_enable"),
	ACCEL_RTDE_INPUT_ENABLE("accel_rtde_input_enable"),

	INTERPRETER_MODE("interpreter_mode"),
	END_INTERPRETER("end_interpreter"),
	CLEAR_INTERPRETER("clear_interpreter"),
	PAUSE_ON_ERROR_CODE("pause_on_error_code"),
	GET_INVERSE_KIN_HAS_SOLUTION("get_inverse_kin_has_solution"),

	ADD_CAPSULE("add_capsule"),
	ADD_LOZENGE("add_lozenge"),
	ADD_SPHERE("add_sphere"),
	DELETE_ALL_SHAPES("delete_all_shapes"),

	// Waypoints
	ADD_WAYPOINT("add_waypoint"),
	ATTACH_WAYPOINT("attach_waypoint"),
	DELETE_ALL_WAYPOINTS("delete_all_waypoints"),
	DELETE_WAYPOINT("delete_waypoint"),

	// Frames
	IS_FRAME("is_frame"),
	ADD_FRAME("add_frame"),
	ATTACH_FRAME("attach_frame"),
	CONVERT_POSE("convert_pose"),
	FRAME_TRACKING_DISABLE("frame_tracking_disable"),
	FRAME_TRACKING_ENABLE("frame_tracking_enable"),
	DELETE_ALL_FRAMES("delete_all_frames"),
	DELETE_FRAME("delete_frame"),
	GET_FRAME_PARENT("get_frame_parent"),
	GET_CHILDREN("get_children"),
	GET_POSE("get_pose"),
	GET_WAYPOINT_PARENT("get_waypoint_parent"),
	MOVE_FRAME("move_frame"),
	MOVE_WAYPOINT("move_waypoint"),

	SET_QNEAR("set_qnear"),
	RESET_WORLD_MODEL("reset_world_model"),

	SET_MASS_PROPERTIES("set_mass_properties"),
	SET_PAYLOAD_FROM_ATTACHED_FRAMES("set_payload_from_attached_frames"),

	IN_SIMULATION_MODE("in_simulation_mode"),

	AXIS_GROUP_ADD("axis_group_add"),
	AXIS_GROUP_DELETE("axis_group_delete"),
	AXIS_GROUP_ADD_AXIS("axis_group_add_axis"),
	AXIS_GROUP_UPDATE_AXIS("axis_group_update_axis"),
	AXIS_GROUP_AWAIT_AXIS_POSITION("axis_group_await_axis_position"),
	AXIS_GROUP_AWAIT_POSITIONS("axis_group_await_positions"),
	AXIS_GROUP_GET_ACTUAL_POSITIONS("axis_group_get_actual_positions"),
	AXIS_GROUP_GET_TARGET_POSITIONS("axis_group_get_target_positions"),
	AXIS_GROUP_GET_AXIS_INDEX("axis_group_get_axis_index"),
	AXIS_GROUP_GET_AXIS_NAME("axis_group_get_axis_name"),
	AXIS_GROUP_GET_AXIS_COMMAND_WORD("axis_group_get_axis_command_word"),
	AXIS_GROUP_SET_AXIS_COMMAND_WORD("axis_group_set_axis_command_word"),
	AXIS_GROUP_GET_AXIS_STATUS_WORD("axis_group_get_axis_status_word"),
	AXIS_GROUP_SET_AXES_COMMAND_WORDS("axis_group_set_axes_command_words"),
	AXIS_GROUP_SET_TARGET_POSITIONS("axis_group_set_target_positions"),
	AXIS_GROUP_SPEEDJ("axis_group_speedj"),
	AXIS_GROUP_MOVEJ("axis_group_movej"),
	AXIS_GROUP_OFFSET_POSITIONS("axis_group_offset_positions"),
	AXIS_GROUP_SYNC_TARGET_POSITION("axis_group_sync_target_position"),

	CALIBRATE_LINEAR_AXIS("calibrate_linear_axis"),
	CALIBRATE_ROTARY_AXIS("calibrate_rotary_axis"),

	MOVEJ_WITH_AXIS_GROUP("movej_with_axis_group"),
	MOVEL_WITH_AXIS_GROUP("movel_with_axis_group"),
	MOVEP_WITH_AXIS_GROUP("movep_with_axis_group"), 
	MOVEC_WITH_AXIS_GROUP("movec_with_axis_group"),
	SERVOJ_WITH_AXIS_GROUP("servoj_with_axis_group"),

	AVD_ENABLE("avd_enable"),
	AVD_DISABLE("avd_disable"),
	AVD_ADD_FILTER("avd_add_filter"),
	AVD_CLEAR_FILTERS("avd_clear_filters"),
	AVD_CLEAR_FILTERS_TO_DEFAULT("avd_clear_filters_to_default"),

	FREEDRIVE_MODE_NO_INCORRECT_PAYLOAD_CHECK("freedrive_mode_no_incorrect_payload_check"),

	ROS_PUBLISHER_FACTORY("ros_publisher_factory"),
	ROS_SUBSCRIBER_FACTORY("ros_subscriber_factory"),
	ROS_SERVICE_CLIENT_FACTORY("ros_service_client_factory"),
	ROS_SERVICE_SERVER_FACTORY("ros_service_server_factory"),
	ROS_ACTION_CLIENT_FACTORY("ros_action_client_factory"),
	ROS_ACTION_SERVER_FACTORY("ros_action_server_factory"),
	GET_ROS_NAMESPACE("get_ros_namespace"),

	TIME("time"),

	// Data structures
	STRUCT("struct"),
	MAKE_LIST("make_list"),
	SORT_LIST("sort_list"),

	// Extensions optimoves
	OPTIMOVEJ("optimovej"),
	OPTIMOVEL("optimovel"),

	GET_GEAR_TORSIONS("get_gear_torsions"),

	SET_BASELIGHT_COLOR("set_baselight_color"),
	SET_BASELIGHT_MODE("set_baselight_mode"),
	SET_BASELIGHT_OFF("set_baselight_off"),
	SET_BASELIGHT_IEC("set_baselight_iec"),
	SET_BASELIGHT_SOLID("set_baselight_solid"),

	// EXTRAS
	MODBUS_GET_ERROR("modbus_get_error"),
	HALT_POPUP("halt_popup"),
	MODBUS_SET_SIGNAL_WATCHDOG("modbus_set_signal_watchdog"),
	MODBUS_GET_TIME_SINCE_SIGNAL_INVALID("modbus_get_time_since_signal_invalid"),
	MODBUS_RESET_CONNECTION("modbus_reset_connection"),
	MODBUS_ADD_RW_SIGNAL("modbus_add_rw_signal"),
	GET_GRAVITY("get_gravity"),
	GET_BASE_ACCELERATION("get_base_acceleration"),

	// TOOL COMMANDS
	GET_TOOL_TEMP("get_tool_temp"),

	TOOL_WRENCH_LIMIT_SET("tool_wrench_limit_set"),
	TOOL_WRENCH_LIMIT_DISABLE("tool_wrench_limit_disable"), 

	MOTION_VERSION_SET("motion_version_set"),
	MOTION_VERSION_GET("motion_version_get"),
	GET_RTDE_VALUE("get_rtde_value"),

	// Misc
	SET_CUSTOM_PARAMETER("set_custom_parameter"),
	SET_CUSTOM_PARAMETER_JOINT_ARRAY("set_custom_parameter_joint_array"),
	/**
	 * The semicolon after this last constant ends the constant list and must come before the
	 * fields and methods below. A constant added at the end must go before it. Here "inkognito"
	 * sits at the last index of the keyword array.
	 */
	INKOGNITO("inkognito");

	/**
	 * Lazily filled array of all keywords, shared by every caller of getAllKeywords. As a static
	 * field it starts as null when the class is initialized, stays null until the first call, and
	 * then keeps the one array built by createCache.
	 */
	private static String[] cached = null;
	
	/**
	 * Set once by the constructor and not reassigned anywhere in this enum. It holds the exact
	 * text that getKeyword returns and that createCache copies into the array.
	 */
	private String keyword;
	
	/**
	 * Enum constructors are implicitly private, so the explicit modifier changes nothing. Each
	 * constant listed above passes its string here once, during class initialization, before any
	 * method of the enum can run.
	 */
	private ReservedNamesG5(String keyword) {
		this.keyword = keyword;
	}
	
	/**
	 * Returns the stored string unchanged. For example, SET_TCP.getKeyword() gives "set_tcp",
	 * while TRUE.getKeyword() gives "True", not "TRUE" or "true".
	 */
	public String getKeyword() {
		return keyword;
	}
	
	/**
	 * Returns every keyword in declaration order. Because the array lives in the static field,
	 * every call after the first returns the same array instance rather than a fresh copy. A
	 * change one caller makes to an element therefore shows up in what all later calls return.
	 */
	public static String[] getAllKeywords() {
		// The null test makes createCache run only on a call that finds the field unset, normally
		// the first. Once cached holds an array, this branch is skipped and no further arrays are
		// built.
		if(cached == null) {
			cached = createCache();
		}
		return cached;
	}
	
	private static String[] createCache() {
		// values() returns the constants in declaration order as a new array on each call. Its
		// length here equals the number of constants, so the result array has exactly one slot per
		// constant.
		String[] result = new String[values().length];
		// The index i advances once per loop pass and so always equals the current constant's
		// ordinal. DEF fills slot 0, SEC fills slot 1, and the last constant fills the slot at
		// length minus one.
		int i=0;
		// This second call to values() yields another array with the same constants in the same
		// order. The loop therefore visits exactly as many constants as the result was sized for,
		// and i never runs past the end.
		for(ReservedNamesG5 each: values()) {
			// Keywords are copied as stored. If two constants held the same keyword, both copies
			// would appear in the result, since nothing here filters out duplicates.
			result[i] = each.getKeyword();
			i++;
		}
		
		// The returned array has no null slots, because the loop writes exactly values().length
		// entries starting at index 0, and the constructor receives a literal for every constant.
		return result;
	}
	
}
