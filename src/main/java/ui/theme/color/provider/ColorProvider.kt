package ui.theme.color.provider

/**
 * A source of theme colours by colour resource id (dto/Colors, filled from the server's colour
 * configuration).
 */
interface ColorProvider
